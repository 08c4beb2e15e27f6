/*
 * Carries one OpenAcctPayload, whose items list holds OpenAcctItem records, beside whatever
 * BaseResponse holds; payload stays null until set.
 */
package com.melberix.stock.model;

import java.io.Serializable;

public class OpenAcctResponse extends BaseResponse implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private OpenAcctPayload payload;

	public OpenAcctPayload getPayload() {
		return payload;
	}

	public void setPayload(OpenAcctPayload payload) {
		this.payload = payload;
	}

}
