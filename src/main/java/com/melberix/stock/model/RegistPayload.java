/*
 * Wraps a list of RegistItem records in a BasePayload subtype; the list is stored as given and is
 * null until set.
 */
package com.melberix.stock.model;

import java.io.Serializable;
import java.util.List;

public class RegistPayload extends BasePayload implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	private List<RegistItem> items;

	
	public List<RegistItem> getItems() {
		return items;
	}

	public void setItems(List<RegistItem> items) {
		this.items = items;
	}

 

}
