/*
 * Login result holding the customer number and customer id strings.
 */
package com.melberix.stock.model;

import java.io.Serializable;

public class LoginItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private String customerno;
	private String custid;

	public String getCustomerno() {
		return customerno;
	}

	public void setCustomerno(String customerno) {
		this.customerno = customerno;
	}

	public String getCustid() {
		return custid;
	}

	public void setCustid(String custid) {
		this.custid = custid;
	}

}
