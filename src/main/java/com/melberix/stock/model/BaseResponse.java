/*
 * Common response fields: a state string and a message.
 */
package com.melberix.stock.model;

import java.io.Serializable;

public class BaseResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Only the three listed states are expected in this field.
	 */
	private String state;//Successful, CustomMsg or Unauthority
	private String message;

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

}
