/*
 * Response wrapper that holds an AdvImgPayload reference through a getter and setter; the payload
 * stays null until set.
 */
package com.melberix.stock.model;

import java.io.Serializable;

/**
 * 广告图片
 */
public class AdvImgResponse extends BaseResponse implements Serializable{

	private static final long serialVersionUID = 1L;

	private AdvImgPayload payload;

	public AdvImgPayload getPayload() {
		return payload;
	}

	public void setPayload(AdvImgPayload payload) {
		this.payload = payload;
	}

}
