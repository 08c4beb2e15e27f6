/*
 * Adds a list of CapitalInfoItem records to what BasePayload holds; setItems keeps the caller's
 * list itself rather than a copy, and null is stored as given.
 */
package com.melberix.stock.model;

import java.io.Serializable;
import java.util.List;

public class CapitalInfoPayload extends BasePayload implements Serializable {
	
	private static final long serialVersionUID = 1L;

	private List<CapitalInfoItem> items;

	/**
	 * @return items
	 */
	public List<CapitalInfoItem> getItems() {
		return items;
	}

	/**
	 * @param items 要设置的 items
	 */
	public void setItems(List<CapitalInfoItem> items) {
		this.items = items;
	}
	


}
