/*
 * Payload holding a list of AddAmountItem entries; setItems stores the reference as given, and
 * getItems returns null until then.
 */
package com.melberix.stock.model;

import java.io.Serializable;
import java.util.List;

/**
 * 加杠杆
 */
public class AddAmountPayload extends BasePayload implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private List<AddAmountItem> items;

	public List<AddAmountItem> getItems() {
		return items;
	}

	public void setItems(List<AddAmountItem> items) {
		this.items = items;
	}

}
