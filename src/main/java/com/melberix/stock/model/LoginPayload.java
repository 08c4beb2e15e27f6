/*
 * Adds a list of LoginItem records to BasePayload; the list passed in is stored by reference, not
 * copied.
 */
package com.melberix.stock.model;

import java.io.Serializable;
import java.util.List;

public class LoginPayload extends BasePayload implements Serializable {
	
	private static final long serialVersionUID = 1L;

	private List<LoginItem> items;
	public List<LoginItem> getItems() {
		return items;
	}

	public void setItems(List<LoginItem> items) {
		this.items = items;
	}


}
