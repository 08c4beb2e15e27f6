/*
 * Adds one GetCodePayload to BaseResponse; getPayload returns whatever setPayload last stored, or
 * null if it was never called.
 */
package com.melberix.stock.model;

import java.io.Serializable;

public class GetCodeResponse extends BaseResponse implements Serializable
{
    private static final long serialVersionUID = 1L;
    
    private GetCodePayload payload;
    
    public GetCodePayload getPayload()
    {
        return payload;
    }
    public void setPayload(GetCodePayload payload)
    {
        this.payload = payload;
    }
}
