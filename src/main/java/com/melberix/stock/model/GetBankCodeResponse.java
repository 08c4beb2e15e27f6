/*
 * Adds one GetBankCodePayload to BaseResponse; the payload is null until setPayload is called, and
 * nothing checks it.
 */
package com.melberix.stock.model;

import java.io.Serializable;

public class GetBankCodeResponse extends BaseResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	private GetBankCodePayload payload;

	public GetBankCodePayload getPayload() {
		return payload;
	}

	public void setPayload(GetBankCodePayload payload) {
		this.payload = payload;
	}

}
