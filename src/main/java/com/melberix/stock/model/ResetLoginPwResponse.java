/*
 * Pairs the BaseResponse fields with a ResetLoginPwPayload, which declares nothing of its own, so
 * any data it carries comes from the base types.
 */
package com.melberix.stock.model;

import java.io.Serializable;

public class ResetLoginPwResponse extends BaseResponse implements Serializable{ 
	
	private static final long serialVersionUID = 1L;
	
	private ResetLoginPwPayload payload;

	public ResetLoginPwPayload getPayload() {
		return payload;
	}

	public void setPayload(ResetLoginPwPayload payload) {
		this.payload = payload;
	}
 
}
