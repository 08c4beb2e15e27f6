/*
 * Response wrapper for a BoldTradeInfoPayload with a fixed serialVersionUID of 1; payload is null
 * until setPayload assigns it.
 */
package com.melberix.stock.model;

import java.io.Serializable;

/**
 * 大宗交易信息
 */
public class BoldTradeInfoResponse extends BaseResponse implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private BoldTradeInfoPayload payload;

	public BoldTradeInfoPayload getPayload() {
		return payload;
	}

	public void setPayload(BoldTradeInfoPayload payload) {
		this.payload = payload;
	}

}
