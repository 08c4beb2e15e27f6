/*
 * Carries one MyProductPayload, whose items list holds MyProductItem records, beside whatever
 * BaseResponse holds; payload stays null until set.
 */
package com.melberix.stock.model;

import java.io.Serializable;

public class MyProductResponse extends BaseResponse implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private MyProductPayload payload;

	public MyProductPayload getPayload() {
		return payload;
	}

	public void setPayload(MyProductPayload payload) {
		this.payload = payload;
	}
	

}
