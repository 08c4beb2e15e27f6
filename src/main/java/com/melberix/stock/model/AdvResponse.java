/*
 * Response wrapper whose only added state is an AdvPayload reference, null until setPayload
 * assigns it.
 */
package com.melberix.stock.model;

import java.io.Serializable;

public class AdvResponse extends BaseResponse implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private AdvPayload payload;

	public AdvPayload getPayload() {
		return payload;
	}

	public void setPayload(AdvPayload payload) {
		this.payload = payload;
	}

}
