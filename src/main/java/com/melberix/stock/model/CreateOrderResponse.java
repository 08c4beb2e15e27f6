/*
 * Adds one CreateOrderPayload to BaseResponse; getPayload returns exactly what setPayload last
 * stored, null included, with no copy or check.
 */
package com.melberix.stock.model;

import java.io.Serializable;

public class CreateOrderResponse extends BaseResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private CreateOrderPayload payload;

    public CreateOrderPayload getPayload() {
        return payload;
    }

    public void setPayload(CreateOrderPayload payload) {
        this.payload = payload;
    }

}
