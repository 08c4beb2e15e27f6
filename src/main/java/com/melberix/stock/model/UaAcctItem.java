/*
 * A bank card bound to a custody account, with its bank name, card number, bank code and channel
 * number stored as strings.
 */
package com.melberix.stock.model;

import java.io.Serializable;

/**
 * 存管账户绑定的银行卡
 */
public class UaAcctItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private String bankname;//银行名称
	private String bankaccount;//银行卡号
	private String bankcode;//银行编号
	private String channelno;//渠道号

	public String getBankname() {
		return bankname;
	}

	public void setBankname(String bankname) {
		this.bankname = bankname;
	}

	public String getBankaccount() {
		return bankaccount;
	}

	public void setBankaccount(String bankaccount) {
		this.bankaccount = bankaccount;
	}

	public String getBankcode() {
		return bankcode;
	}

	public void setBankcode(String bankcode) {
		this.bankcode = bankcode;
	}

	public String getChannelno() {
		return channelno;
	}

	public void setChannelno(String channelno) {
		this.channelno = channelno;
	}

}
