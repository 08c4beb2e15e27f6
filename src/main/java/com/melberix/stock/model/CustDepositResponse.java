/*
 * Adds one CustDepositPayload to BaseResponse; getPayload returns null until setPayload has been
 * called, with no default.
 */
package com.melberix.stock.model;

import java.io.Serializable;

public class CustDepositResponse extends BaseResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	private CustDepositPayload payload;

	public CustDepositPayload getPayload() {
		return payload;
	}
	
	public void setPayload(CustDepositPayload payload) {
		this.payload = payload;
	}
	
}
