/*
 * Adds one CapitalInfoPayload to BaseResponse; getPayload returns null until setPayload runs, so
 * callers check it before reading items.
 */
package com.melberix.stock.model;

import java.io.Serializable;

public class CapitalInfoResponse extends BaseResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	private CapitalInfoPayload payload;

	public CapitalInfoPayload getPayload() {
		return payload;
	}

	public void setPayload(CapitalInfoPayload payload) {
		this.payload = payload;
	}

}
