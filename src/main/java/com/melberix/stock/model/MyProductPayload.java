package com.melberix.stock.model;

import java.io.Serializable;
import java.util.List;

/**
 * Payload holding product records. Items may be null when not set.
 */
public class MyProductPayload extends BasePayload implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Stored by reference, so outside changes to the list are visible here.
	 */
	private List<MyProductItem> items;

	/**
	 * @return the items
	 */
	public List<MyProductItem> getItems() {
		return items;
	}

	/**
	 * @param items the items to set
	 */
	public void setItems(List<MyProductItem> items) {
		this.items = items;
	}
}
