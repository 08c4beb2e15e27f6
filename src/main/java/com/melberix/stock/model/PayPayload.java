/*
 * Payment payload type that adds no fields to BasePayload.
 */
package com.melberix.stock.model;

import java.io.Serializable;

public class PayPayload extends BasePayload implements Serializable {

	private static final long serialVersionUID = 1L;

}
