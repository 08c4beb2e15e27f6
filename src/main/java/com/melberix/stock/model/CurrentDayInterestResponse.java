/*
 * Adds one CurrentDayInterestPayload to BaseResponse; whatever setPayload stores, null included,
 * is what getPayload hands back, unchecked and uncopied.
 */
package com.melberix.stock.model;

import java.io.Serializable;

public class CurrentDayInterestResponse extends BaseResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	private CurrentDayInterestPayload payload;

	public CurrentDayInterestPayload getPayload() {
		return payload;
	}

	public void setPayload(CurrentDayInterestPayload payload) {
		this.payload = payload;
	}

}
