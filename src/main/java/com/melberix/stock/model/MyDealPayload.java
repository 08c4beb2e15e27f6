package com.melberix.stock.model;

import java.io.Serializable;
import java.util.List;

/**
 * Payload holding the deal records. The list type passed in is kept as is.
 */
public class MyDealPayload extends BasePayload implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * This may be null when never set. Callers should check for null before iterating.
	 */
	private List<MyDealItem> items;

	/**
	 * @return the items
	 */
	public List<MyDealItem> getItems() {
		return items;
	}

	/**
	 * @param items the items to set
	 */
	public void setItems(List<MyDealItem> items) {
		// Stores the caller's list reference, so later changes to that list are seen through
		// getItems.
		this.items = items;
	}
}
