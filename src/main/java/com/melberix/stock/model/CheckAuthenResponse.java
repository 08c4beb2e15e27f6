/*
 * Adds one CheckAuthenPayload to BaseResponse; the payload stays null until setPayload is called,
 * so readers guard against null first.
 */
package com.melberix.stock.model;

import java.io.Serializable;

public class CheckAuthenResponse extends BaseResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	private CheckAuthenPayload payload;

	public CheckAuthenPayload getPayload() {
		return payload;
	}

	public void setPayload(CheckAuthenPayload payload) {
		this.payload = payload;
	}

}
