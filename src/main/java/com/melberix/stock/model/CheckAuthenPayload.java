/*
 * Adds a list of CheckAuthenItem records to BasePayload; the list passed to setItems is kept by
 * reference, so later changes to it show through getItems.
 */
package com.melberix.stock.model;

import java.io.Serializable;
import java.util.List;

public class CheckAuthenPayload extends BasePayload implements Serializable {
	
	private static final long serialVersionUID = 1L;

	private List<CheckAuthenItem> items;

	/**
	 * @return items
	 */
	public List<CheckAuthenItem> getItems() {
		return items;
	}

	/**
	 * @param items 要设置的 items
	 */
	public void setItems(List<CheckAuthenItem> items) {
		this.items = items;
	}
	


}
