/*
 * Response wrapper for an ApplyRightPayload that declares no serialVersionUID, so Java computes
 * one from the class structure.
 */
package com.melberix.stock.model;

import java.io.Serializable;

public class ApplyRightResponse extends BaseResponse implements Serializable{
    private ApplyRightPayload payload;

    public ApplyRightPayload getPayload() {
        return payload;
    }

    public void setPayload(ApplyRightPayload payload) {
        this.payload = payload;
    }
}
