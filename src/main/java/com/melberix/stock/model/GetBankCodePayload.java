/*
 * Adds a list of GetBankCodeItem records to BasePayload; setItems stores the caller's list itself,
 * so null or empty lists reach getItems unchanged.
 */
package com.melberix.stock.model;

import java.io.Serializable;
import java.util.List;

public class GetBankCodePayload extends BasePayload implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private List<GetBankCodeItem> items;

	public List<GetBankCodeItem> getItems() {
		return items;
	}

	public void setItems(List<GetBankCodeItem> items) {
		this.items = items;
	}

}
