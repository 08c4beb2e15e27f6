/*
 * Adds a list of InverstorInfoItem records to BasePayload; setItems keeps the caller's list
 * reference, with null stored as given.
 */
package com.melberix.stock.model;

import java.io.Serializable;
import java.util.List;

public class InverstorInfoPayload extends BasePayload implements Serializable {
	
	private static final long serialVersionUID = 1L;

	private List<InverstorInfoItem> items;
	public List<InverstorInfoItem> getItems() {
		return items;
	}

	public void setItems(List<InverstorInfoItem> items) {
		this.items = items;
	}


}
