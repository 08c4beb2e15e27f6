/*
 * A single home banner entry holding an image file name and the link to open when it is tapped.
 */
package com.melberix.stock.model;

import java.io.Serializable;

/**
 * 首页广告栏
 */
public class AdvItem implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * ImagePagerAdapter appends this to the ad photo base URL.
	 */
	private String url;//uploads/ 下的图片名
	private String link;//点击打开的链接

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

}
