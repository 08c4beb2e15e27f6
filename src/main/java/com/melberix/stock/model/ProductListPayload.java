/*
 * Wraps the list of ProductListItem entries in a BasePayload subtype; the list is kept as given
 * and is null until setItems is called.
 */
package com.melberix.stock.model;

import java.io.Serializable;
import java.util.List;

public class ProductListPayload extends BasePayload implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	private List<ProductListItem> items;

	public List<ProductListItem> getItems() {
		return items;
	}
	public void setItems(List<ProductListItem> items) {
		this.items = items;
	}
	

}
