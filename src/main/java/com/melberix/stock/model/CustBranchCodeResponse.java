/*
 * Adds one CustBranchCodePayload to BaseResponse; the payload is null until setPayload runs, and
 * no check is made on it.
 */
package com.melberix.stock.model;

import java.io.Serializable;

public class CustBranchCodeResponse extends BaseResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	private CustBranchCodePayload payload;

	public CustBranchCodePayload getPayload() {
		return payload;
	}

	public void setPayload(CustBranchCodePayload payload) {
		this.payload = payload;
	}

}
