/*
 * Payload of one launch ad image, with an id and an image file name under uploads.
 */
package com.melberix.stock.model;

import java.io.Serializable;

/**
 * 启动广告图片
 */
public class AdvImgPayload extends BasePayload implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String url;//uploads/ 下的图片名

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
