/*
 * Adds a list of CustBranchCodeItem records to BasePayload; setItems stores the given reference,
 * so a null or empty list passes through untouched to getItems.
 */
package com.melberix.stock.model;

import java.io.Serializable;
import java.util.List;

public class CustBranchCodePayload extends BasePayload implements Serializable {
	
	private static final long serialVersionUID = 1L;

	private List<CustBranchCodeItem> items;

	/**
	 * @return items
	 */
	public List<CustBranchCodeItem> getItems() {
		return items;
	}

	/**
	 * @param items 要设置的 items
	 */
	public void setItems(List<CustBranchCodeItem> items) {
		this.items = items;
	}
	


}
