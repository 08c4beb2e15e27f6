/*
 * Pairs a phoneNum with a validataCode, both plain strings stored and returned unchanged; nothing
 * here checks the phone format or the code length.
 */
package com.melberix.stock.model;

import java.io.Serializable;

public class GetCodeItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private String phoneNum;// 手机号

	private String validataCode;// 验证码

	public String getPhoneNum() {
		return phoneNum;
	}

	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}

	public String getValidataCode() {
		return validataCode;
	}

	public void setValidataCode(String validataCode) {
		this.validataCode = validataCode;
	}

}
