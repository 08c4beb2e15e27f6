/*
 * Response payload with the list of created orders, plus the inherited message.
 */
package com.melberix.stock.model;

import java.io.Serializable;
import java.util.List;

public class CreateOrderPayload extends BasePayload implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<CreateOrderItem> items;

	public List<CreateOrderItem> getItems() {
		return items;
	}

	public void setItems(List<CreateOrderItem> items) {
		this.items = items;
	}

}
