/*
 * Pairs the BaseResponse fields with one ProductListPayload, so a product list is reached as
 * response, payload, then items.
 */
package com.melberix.stock.model;

import java.io.Serializable;

public class ProductListResponse extends BaseResponse implements Serializable{ 
	
	private static final long serialVersionUID = 1L;
	private ProductListPayload payload;
	public ProductListPayload getPayload() {
		return payload;
	}
	public void setPayload(ProductListPayload payload) {
		this.payload = payload;
	}
	

}
