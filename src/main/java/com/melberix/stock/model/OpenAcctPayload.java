package com.melberix.stock.model;

import java.io.Serializable;
import java.util.List;

/**
 * Payload holding the account-opening records. The list may be null when none were set.
 */
public class OpenAcctPayload extends BasePayload implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Holds the caller's list by reference. The setter makes no copy.
	 */
	private List<OpenAcctItem> items;

	/**
	 * @return the items
	 */
	public List<OpenAcctItem> getItems() {
		return items;
	}

	/**
	 * @param items the items to set
	 */
	public void setItems(List<OpenAcctItem> items) {
		this.items = items;
	}

}
