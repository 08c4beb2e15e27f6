/*
 * Pairs the BaseResponse fields with one RegistPayload, which stays null until setPayload is
 * called.
 */
package com.melberix.stock.model;

import java.io.Serializable;

public class RegistResponse extends BaseResponse implements Serializable{ 
	
	private static final long serialVersionUID = 1L;
	
	private RegistPayload payload;

	public RegistPayload getPayload() {
		return payload;
	}

	public void setPayload(RegistPayload payload) {
		this.payload = payload;
	}
 

}
