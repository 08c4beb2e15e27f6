/*
 * Adds one LoginPayload to BaseResponse; getPayload returns null until setPayload has been called.
 */
package com.melberix.stock.model;

import java.io.Serializable;

public class LoginResponse extends BaseResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	private LoginPayload payload;

	public LoginPayload getPayload() {
		return payload;
	}

	public void setPayload(LoginPayload payload) {
		this.payload = payload;
	}

}
