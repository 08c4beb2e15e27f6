/*
 * Pairs the BaseResponse fields with a RiskPayload, which stays null until setPayload is called.
 */
package com.melberix.stock.model;

import java.io.Serializable;

public class RiskResponse extends BaseResponse implements Serializable{ 
	
	private static final long serialVersionUID = 1L;
	
	private RiskPayload payload;

	public RiskPayload getPayload() {
		return payload;
	}

	public void setPayload(RiskPayload payload) {
		this.payload = payload;
	}

 
	

}
