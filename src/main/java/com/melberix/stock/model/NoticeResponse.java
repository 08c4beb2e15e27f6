/*
 * Carries one NoticePayload beside whatever BaseResponse holds; getPayload returns null until
 * setPayload stores a value.
 */
package com.melberix.stock.model;

import java.io.Serializable;

public class NoticeResponse extends BaseResponse implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private NoticePayload payload;

	public NoticePayload getPayload() {
		return payload;
	}

	public void setPayload(NoticePayload payload) {
		this.payload = payload;
	}
}
