/*
 * Pairs the BaseResponse fields with one RiskInfoPayload, giving the path response, payload, items
 * to the records.
 */
package com.melberix.stock.model;

import java.io.Serializable;

public class RiskInfoResponse extends BaseResponse implements Serializable{ 
	
	private static final long serialVersionUID = 1L;
	private RiskInfoPayload payload;
	public RiskInfoPayload getPayload() {
		return payload;
	}
	public void setPayload(RiskInfoPayload payload) {
		this.payload = payload;
	}
	

}
