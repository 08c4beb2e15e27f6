/*
 * Adds a list of CustDepositItem records to BasePayload; the list is kept by reference, so null
 * and empty lists pass straight through.
 */
package com.melberix.stock.model;

import java.io.Serializable;
import java.util.List;

public class CustDepositPayload extends BasePayload implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<CustDepositItem> items;

	public List<CustDepositItem> getItems() {
		return items;
	}

	public void setItems(List<CustDepositItem> items) {
		this.items = items;
	}

}
