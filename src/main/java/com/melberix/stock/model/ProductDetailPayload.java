/*
 * Wraps the list of ProductDetailItem records in a BasePayload subtype; setItems keeps the list it
 * is given without copying, and getItems returns null until it is called.
 */
package com.melberix.stock.model;

import java.io.Serializable;
import java.util.List;

public class ProductDetailPayload extends BasePayload implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	private List<ProductDetailItem> items;

	public List<ProductDetailItem> getItems() {
		return items;
	}
	public void setItems(List<ProductDetailItem> items) {
		this.items = items;
	}
	

}
