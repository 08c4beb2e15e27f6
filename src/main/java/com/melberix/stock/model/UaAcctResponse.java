/*
 * Top-level reply for the account query, pairing BaseResponse status fields with one
 * UaAcctPayload, null until set.
 */
package com.melberix.stock.model;

import java.io.Serializable;

public class UaAcctResponse extends BaseResponse implements Serializable {
	private static final long serialVersionUID = 1L;

	private UaAcctPayload payload;

	public UaAcctPayload getPayload() {
		return payload;
	}

	public void setPayload(UaAcctPayload payload) {
		this.payload = payload;
	}
}
