/*
 * Adds a list of GetCodeItem records to BasePayload; setItems keeps the given list reference, null
 * included, rather than copying it.
 */
package com.melberix.stock.model;

import java.io.Serializable;
import java.util.List;

public class GetCodePayload extends BasePayload implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<GetCodeItem> items;

    public List<GetCodeItem> getItems()
    {
        return items;
    }

    public void setItems(List<GetCodeItem> items)
    {
        this.items = items;
    }

}
