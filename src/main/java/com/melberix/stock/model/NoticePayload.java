/*
 * Announcement payload with a title, a creation time and a description.
 */
package com.melberix.stock.model;

import java.io.Serializable;

/**
 * 公告
 */
public class NoticePayload extends BasePayload implements Serializable {

	private static final long serialVersionUID = 1L;

	private String title;
	/**
	 * The time as a millisecond count, so it can be passed straight to java.util.Date.
	 */
	private long createDate;//毫秒
	private String description;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public long getCreateDate() {
		return createDate;
	}

	public void setCreateDate(long createDate) {
		this.createDate = createDate;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

}
