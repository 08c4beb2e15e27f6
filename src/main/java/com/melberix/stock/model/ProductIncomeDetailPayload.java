/*
 * Response payload with a list of product income detail items, plus the inherited message.
 */
package com.melberix.stock.model;

import java.io.Serializable;
import java.util.List;

public class ProductIncomeDetailPayload extends BasePayload implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<ProductIncomeDetailItem> items;

	public List<ProductIncomeDetailItem> getItems() {
		return items;
	}

	public void setItems(List<ProductIncomeDetailItem> items) {
		this.items = items;
	}

}
