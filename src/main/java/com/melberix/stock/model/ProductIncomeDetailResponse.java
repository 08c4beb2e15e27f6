/*
 * Pairs the BaseResponse fields with a ProductIncomeDetailPayload, which setPayload stores without
 * copying and which stays null until that call.
 */
package com.melberix.stock.model;

import java.io.Serializable;

public class ProductIncomeDetailResponse extends BaseResponse implements Serializable{ 
	
	private static final long serialVersionUID = 1L;
	private ProductIncomeDetailPayload payload;
	public ProductIncomeDetailPayload getPayload() {
		return payload;
	}
	public void setPayload(ProductIncomeDetailPayload payload) {
		this.payload = payload;
	}

}
