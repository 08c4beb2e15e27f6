/*
 * Response wrapper that exposes a BankListPayload through getPayload; the reference is null until
 * setPayload is called.
 */
package com.melberix.stock.model;

import java.io.Serializable;

/**
 * 银行卡列表
 */
public class BankListResponse extends BaseResponse implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private BankListPayload payload;

	public BankListPayload getPayload() {
		return payload;
	}

	public void setPayload(BankListPayload payload) {
		this.payload = payload;
	}

}
