/*
 * Response that adds an integer status code to the common state and message.
 */
package com.melberix.stock.model;

import java.io.Serializable;

public class StatusResponse extends BaseResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	private int status;//1 时退出程序

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

}
