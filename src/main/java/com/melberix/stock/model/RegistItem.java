/*
 * Registration result holding the user name and customer id strings.
 */
package com.melberix.stock.model;

import java.io.Serializable;

public class RegistItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private String username;
	private String custid;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getCustid() {
		return custid;
	}

	public void setCustid(String custid) {
		this.custid = custid;
	}

}
