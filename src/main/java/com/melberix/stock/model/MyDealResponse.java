/*
 * Carries one MyDealPayload, whose items list holds MyDealItem records, beside whatever
 * BaseResponse holds; payload stays null until set.
 */
package com.melberix.stock.model;

import java.io.Serializable;

public class MyDealResponse extends BaseResponse implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private MyDealPayload payload;

	public MyDealPayload getPayload() {
		return payload;
	}

	public void setPayload(MyDealPayload payload) {
		this.payload = payload;
	}
	

}
