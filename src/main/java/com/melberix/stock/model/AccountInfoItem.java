/*
 * Serializable bean that carries one customer account's balances, amounts and identifiers. Every
 * value is kept exactly as set, as a String, so nothing here parses, rounds or checks amounts, and
 * callers must convert them themselves. Each field is null until its setter runs, and the class
 * has no other state or behaviour.
 */
package com.melberix.stock.model;

import java.io.Serializable;

public class AccountInfoItem implements Serializable{

	/**
	 * 客户个人账户
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * All seventeen instance fields are Strings, so comparing two amounts with compareTo compares
	 * characters, not numbers: "9.5".compareTo("10.0") is positive because '9' comes after '1'.
	 */
	private String custid;
	private String customerno;
	private String riskrate;
	private String LASTBALANCE;//最后处理余额
	private String LASTMATCHAVAILABLE;
	private String total_raise;//杠杆金额
	private String total_noraise;//自有金额
	private String yslx;//应收利息
	private String gqtz;//负债
	private String capitalaccount;//资金账号
	private String ktx;//可提现
	private String tb;//可转
	private String zqtz;//债券市值
	private String yssy;//应收收益
	private String phone;//客户手机号码
	private String ky;//可用
	private String zzc;//总资产

	public String getKy() {
		return ky;
	}

	public void setKy(String ky) {
		this.ky = ky;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getCustomerno() {
		return customerno;
	}

	public void setCustomerno(String customerno) {
		this.customerno = customerno;
	}

	public String getLASTBALANCE() {
		return LASTBALANCE;
	}

	/**
	 * The parameter is spelled lASTBALANCE, so it does not shadow the field and the bare
	 * assignment needs no this. Renaming it to LASTBALANCE would make the line assign the
	 * parameter to itself and leave the field null.
	 */
	public void setLASTBALANCE(String lASTBALANCE) {
		LASTBALANCE = lASTBALANCE;
	}

	public String getRiskrate() {
		return riskrate;
	}

	public void setRiskrate(String riskrate) {
		this.riskrate = riskrate;
	}

	public String getLASTMATCHAVAILABLE() {
		return LASTMATCHAVAILABLE;
	}

	/**
	 * Same pattern as setLASTBALANCE: the parameter's different case keeps the bare assignment
	 * writing to the field.
	 */
	public void setLASTMATCHAVAILABLE(String lASTMATCHAVAILABLE) {
		LASTMATCHAVAILABLE = lASTMATCHAVAILABLE;
	}

	public String getTotal_raise() {
		return total_raise;
	}

	public void setTotal_raise(String total_raise) {
		this.total_raise = total_raise;
	}

	public String getTotal_noraise() {
		return total_noraise;
	}

	public void setTotal_noraise(String total_noraise) {
		this.total_noraise = total_noraise;
	}

	public String getYslx() {
		return yslx;
	}

	public void setYslx(String yslx) {
		this.yslx = yslx;
	}

	public String getGqtz() {
		return gqtz;
	}

	public void setGqtz(String gqtz) {
		this.gqtz = gqtz;
	}

	public String getTb() {
		return tb;
	}

	public void setTb(String tb) {
		this.tb = tb;
	}

	public String getKtx() {
		return ktx;
	}

	public void setKtx(String ktx) {
		this.ktx = ktx;
	}

	public String getCapitalaccount() {
		return capitalaccount;
	}

	public void setCapitalaccount(String capitalaccount) {
		this.capitalaccount = capitalaccount;
	}

	public String getYssy() {
		return yssy;
	}

	public void setYssy(String yssy) {
		this.yssy = yssy;
	}

	public String getZqtz() {
		return zqtz;
	}

	public void setZqtz(String zqtz) {
		this.zqtz = zqtz;
	}

	public String getCustid() {
		return custid;
	}

	public void setCustid(String custid) {
		this.custid = custid;
	}

	public String getZzc() {
		return zzc;
	}

	public void setZzc(String zzc) {
		this.zzc = zzc;
	}

}
