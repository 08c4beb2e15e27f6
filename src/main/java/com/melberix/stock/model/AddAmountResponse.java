/*
 * Response carrying an AddAmountPayload as a plain reference that stays null until setPayload is
 * called, with no checks.
 */
package com.melberix.stock.model;

import java.io.Serializable;

/**
 * 加杠杆
 */
public class AddAmountResponse extends BaseResponse implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private AddAmountPayload payload;

	public AddAmountPayload getPayload() {
		return payload;
	}

	public void setPayload(AddAmountPayload payload) {
		this.payload = payload;
	}

}
