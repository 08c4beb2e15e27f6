/*
 * Response payload carrying a list of account info items plus the message inherited from
 * BasePayload.
 */
package com.melberix.stock.model;

import java.io.Serializable;
import java.util.List;

public class AccountInfoPayload extends BasePayload implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<AccountInfoItem> items;

	public List<AccountInfoItem> getItems() {
		return items;
	}

	public void setItems(List<AccountInfoItem> items) {
		this.items = items;
	}

}
