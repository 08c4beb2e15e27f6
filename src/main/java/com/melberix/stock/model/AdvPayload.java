/*
 * Payload holding a list of AdvItem entries; getItems hands back the same reference setItems
 * stored, or null.
 */
package com.melberix.stock.model;

import java.io.Serializable;
import java.util.List;

/**
 * 广告链接列表
 */
public class AdvPayload extends BasePayload implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private List<AdvItem> items;

	public List<AdvItem> getItems() {
		return items;
	}

	public void setItems(List<AdvItem> items) {
		this.items = items;
	}

}
