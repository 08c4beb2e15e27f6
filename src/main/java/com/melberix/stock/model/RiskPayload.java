package com.melberix.stock.model;

import java.io.Serializable;
import java.util.List;

public class RiskPayload extends BasePayload implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<RiskInfoItem> items;

	public List<RiskInfoItem> getItems() {
		return items;
	}

	public void setItems(List<RiskInfoItem> items) {
		this.items = items;
	}

}
