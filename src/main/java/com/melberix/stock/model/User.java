/*
 * Serializable holder for the logged-in user: login name, encrypted login password, customer id,
 * account number, phone and trade password. Each field is a String with a plain getter and setter,
 * and no checks.
 */
package com.melberix.stock.model;

import java.io.Serializable;

/**
 * 当前登录用户
 */
public class User implements Serializable {

	/**
	 * Pinned so that Java serialization accepts a stored User after compatible changes to the
	 * class.
	 */
	private static final long serialVersionUID = 1L;

	private String username;
	private String password;//加密后的登录密码
	private String custid;
	private String customerno;//未开户为 -1
	private String phone;
	/**
	 * The tests keep the DesUtils hex output here, just as for the login password, for example
	 * des("trade456").
	 */
	private String tradePassword;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getCustid() {
		return custid;
	}

	public void setCustid(String custid) {
		this.custid = custid;
	}

	public String getCustomerno() {
		return customerno;
	}

	public void setCustomerno(String customerno) {
		this.customerno = customerno;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getTradePassword() {
		return tradePassword;
	}

	public void setTradePassword(String tradePassword) {
		this.tradePassword = tradePassword;
	}

}
