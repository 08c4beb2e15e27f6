/*
 * An order creation result holding only the order number.
 */
package com.melberix.stock.model;

import java.io.Serializable;

public class CreateOrderItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private String orderno;//订单号

	public String getOrderno() {
		return orderno;
	}

	public void setOrderno(String orderno) {
		this.orderno = orderno;
	}

}
