/*
 * Holds one account record that ties a customer's identity document, customer number and capital
 * account to a bound bank card, its bank's code, name and logo, and the province, city and branch
 * where it was opened, plus a channel number and signing status. Values are stored exactly as set,
 * with no checks or conversions, and read back through matching getters; UaAcctAllInfoPayload
 * carries a list of these records.
 */
package com.melberix.stock.model;

import java.io.Serializable;

/**
 * Every field is a String that stays null until its setter runs, so status and type codes are kept
 * as raw text and any meaning they carry is decided by the code that reads them.
 */
public class UaAcctAllInfoItem implements Serializable{
	
	/**
	 * Kept at 1L, so serialized copies still load after fields are added or removed; fields absent
	 * from the stream come back null.
	 */
	private static final long serialVersionUID = 1L;
	private String certificateno; //证件号码
	private String customerno;  //客户号
	private String bankaccount;  //银行卡号
	private String bankname;  //银行名称
	private String channelno;  //渠道号
	private String openbankname;  //开户行名称
	private String depositacctname;  //开户姓名
	private String city;  //开户城市
	private String signstatus;  //签约状态
	private String openbankaddr;  //网点名称
	private String bankcode;  //银行编号
	private String capitalaccount;  //资金账号
	private String province;  //开户省份
	private String banklogo;  //银行logo
	private String certificatetype;  //证件类型
	
	public String getCertificateno() {
		return certificateno;
	}
	public void setCertificateno(String certificateno) {
		this.certificateno = certificateno;
	}
	public String getCustomerno() {
		return customerno;
	}
	public void setCustomerno(String customerno) {
		this.customerno = customerno;
	}
	public String getBankaccount() {
		return bankaccount;
	}
	public void setBankaccount(String bankaccount) {
		this.bankaccount = bankaccount;
	}
	public String getBankname() {
		return bankname;
	}
	public void setBankname(String bankname) {
		this.bankname = bankname;
	}
	public String getChannelno() {
		return channelno;
	}
	public void setChannelno(String channelno) {
		this.channelno = channelno;
	}
	public String getOpenbankname() {
		return openbankname;
	}
	public void setOpenbankname(String openbankname) {
		this.openbankname = openbankname;
	}
	public String getDepositacctname() {
		return depositacctname;
	}
	public void setDepositacctname(String depositacctname) {
		this.depositacctname = depositacctname;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getSignstatus() {
		return signstatus;
	}
	public void setSignstatus(String signstatus) {
		this.signstatus = signstatus;
	}
	public String getOpenbankaddr() {
		return openbankaddr;
	}
	public void setOpenbankaddr(String openbankaddr) {
		this.openbankaddr = openbankaddr;
	}
	public String getBankcode() {
		return bankcode;
	}
	public void setBankcode(String bankcode) {
		this.bankcode = bankcode;
	}
	public String getCapitalaccount() {
		return capitalaccount;
	}
	public void setCapitalaccount(String capitalaccount) {
		this.capitalaccount = capitalaccount;
	}
	public String getProvince() {
		return province;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public String getBanklogo() {
		return banklogo;
	}
	public void setBanklogo(String banklogo) {
		this.banklogo = banklogo;
	}
	public String getCertificatetype() {
		return certificatetype;
	}
	public void setCertificatetype(String certificatetype) {
		this.certificatetype = certificatetype;
	}

}
