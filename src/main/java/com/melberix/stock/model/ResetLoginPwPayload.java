/*
 * Adds no fields to BasePayload; ResetLoginPwResponse uses it as its payload type.
 */
package com.melberix.stock.model;

import java.io.Serializable;

public class ResetLoginPwPayload extends BasePayload implements Serializable{
	
	private static final long serialVersionUID = 1L;
	

}
