/*
 * Carries a list of UaAcctItem records; unlike UaAcctAllInfoPayload it builds on BasePayload
 * rather than BaseResponse.
 */
package com.melberix.stock.model;

import java.io.Serializable;
import java.util.List;

public class UaAcctPayload extends BasePayload implements Serializable {

	private static final long serialVersionUID = 1L;
	private List<UaAcctItem> items;

	public List<UaAcctItem> getItems() {
		return items;
	}

	public void setItems(List<UaAcctItem> items) {
		this.items = items;
	}

}
