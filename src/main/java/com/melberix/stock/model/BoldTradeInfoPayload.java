/*
 * Payload holding a list of BoldTradeInfoItem rows; getItems returns the stored reference itself,
 * or null if setItems was never called.
 */
package com.melberix.stock.model;

import java.io.Serializable;
import java.util.List;

/**
 * 大宗交易信息
 */
public class BoldTradeInfoPayload extends BasePayload implements Serializable{

	private static final long serialVersionUID = 1L;

	private List<BoldTradeInfoItem> items;

	public List<BoldTradeInfoItem> getItems() {
		return items;
	}

	public void setItems(List<BoldTradeInfoItem> items) {
		this.items = items;
	}

}
