/*
 * Payload carrying a list of BankListItem entries; items is a plain reference that stays null
 * until setItems stores one.
 */
package com.melberix.stock.model;

import java.io.Serializable;
import java.util.List;

/**
 * 银行卡列表
 */
public class BankListPayload extends BasePayload implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private List<BankListItem> items;

	public List<BankListItem> getItems() {
		return items;
	}

	public void setItems(List<BankListItem> items) {
		this.items = items;
	}

}
