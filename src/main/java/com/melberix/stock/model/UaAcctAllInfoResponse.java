/*
 * Top-level reply for the full account query: BaseResponse status fields plus one nested payload
 * holding the record list.
 */
package com.melberix.stock.model;

import java.io.Serializable;

public class UaAcctAllInfoResponse extends BaseResponse implements Serializable{

	private static final long serialVersionUID = 1L;

	private UaAcctAllInfoPayload payload;

	public UaAcctAllInfoPayload getPayload() {
		return payload;
	}

	public void setPayload(UaAcctAllInfoPayload payload) {
		this.payload = payload;
	}

}
