/*
 * Wraps an AccountInfoPayload in the common response type; getPayload returns null until
 * setPayload is called.
 */
package com.melberix.stock.model;

import java.io.Serializable;

/**
 * 账户信息
 */
public class AccountInfoResponse extends BaseResponse implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private AccountInfoPayload payload;

	public AccountInfoPayload getPayload() {
		return payload;
	}

	public void setPayload(AccountInfoPayload payload) {
		this.payload = payload;
	}

}
