/*
 * Adds one InverstorInfoPayload to BaseResponse; the payload stays null until setPayload runs, so
 * readers check it first.
 */
package com.melberix.stock.model;

import java.io.Serializable;

public class InverstorInfoResponse extends BaseResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	private InverstorInfoPayload payload;

	public InverstorInfoPayload getPayload() {
		return payload;
	}

	public void setPayload(InverstorInfoPayload payload) {
		this.payload = payload;
	}

}
