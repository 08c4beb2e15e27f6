/*
 * Pairs the BaseResponse fields with one ProductDetailPayload, so detail records are reached
 * through the chain response, payload, items.
 */
package com.melberix.stock.model;

import java.io.Serializable;

public class ProductDetailResponse extends BaseResponse implements Serializable{ 
	
	private static final long serialVersionUID = 1L;
	
	private ProductDetailPayload payload;
	public ProductDetailPayload getPayload() {
		return payload;
	}
	public void setPayload(ProductDetailPayload payload) {
		this.payload = payload;
	}
	

}
