/*
 * Carries one PayPayload beside whatever BaseResponse holds; getPayload returns null until
 * setPayload stores a value.
 */
package com.melberix.stock.model;

import java.io.Serializable;

public class PayResponse extends BaseResponse implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private PayPayload payload;

	public PayPayload getPayload() {
		return payload;
	}

	public void setPayload(PayPayload payload) {
		this.payload = payload;
	}
}
