/*
 * Carries the list of full account records together with the status fields it inherits from
 * BaseResponse.
 */
package com.melberix.stock.model;

import java.io.Serializable;
import java.util.List;

public class UaAcctAllInfoPayload extends BaseResponse implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Null until setItems runs.
	 */
	private List<UaAcctAllInfoItem> items;

	public List<UaAcctAllInfoItem> getItems() {
		return items;
	}

	public void setItems(List<UaAcctAllInfoItem> items) {
		this.items = items;
	}

}
