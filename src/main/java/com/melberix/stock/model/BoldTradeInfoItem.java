/*
 * Serializable bean for one row of trade report data, with thirteen String fields and matching
 * getters and setters. Nothing is parsed or checked, so every value stays text, including those
 * the field comments mark as prices, quantities, dates and times.
 */
package com.melberix.stock.model;

import java.io.Serializable;

/**
 * webservices 大宗交易信息
 */
public class BoldTradeInfoItem implements Serializable{

	private static final long serialVersionUID = 1L;
	
	/**
	 * rownum is a String, so sorting rows by it compares characters: "10" sorts before "9" unless
	 * it is converted to a number first.
	 */
	private String rownum;//序号
	private String sbrq;//上报日期
	private String sbsj;//上报时间
	private String cpdm;//产品代码
	private String borrowtitle;//券商账号
	private String khlm;//客户号码
	private String khmc;//客户姓名
	private String smrjg;//申买入价格
	private String smrsl;//申买入数量
	private String smcjg;//申卖出价格
	private String smcsl;//申卖出数量
	/**
	 * status and typeid accept any String; no set of allowed values is enforced here, so code that
	 * branches on them must handle unexpected or null values.
	 */
	private String status;//状态
	private String typeid;//买入卖出标示
	
	public String getRownum() {
		return rownum;
	}
	public void setRownum(String rownum) {
		this.rownum = rownum;
	}
	public String getSbrq() {
		return sbrq;
	}
	public void setSbrq(String sbrq) {
		this.sbrq = sbrq;
	}
	public String getSbsj() {
		return sbsj;
	}
	public void setSbsj(String sbsj) {
		this.sbsj = sbsj;
	}
	public String getCpdm() {
		return cpdm;
	}
	public void setCpdm(String cpdm) {
		this.cpdm = cpdm;
	}
	public String getBorrowtitle() {
		return borrowtitle;
	}
	public void setBorrowtitle(String borrowtitle) {
		this.borrowtitle = borrowtitle;
	}
	public String getKhlm() {
		return khlm;
	}
	public void setKhlm(String khlm) {
		this.khlm = khlm;
	}
	public String getKhmc() {
		return khmc;
	}
	public void setKhmc(String khmc) {
		this.khmc = khmc;
	}
	public String getSmrjg() {
		return smrjg;
	}
	public void setSmrjg(String smrjg) {
		this.smrjg = smrjg;
	}
	public String getSmrsl() {
		return smrsl;
	}
	public void setSmrsl(String smrsl) {
		this.smrsl = smrsl;
	}
	public String getSmcjg() {
		return smcjg;
	}
	public void setSmcjg(String smcjg) {
		this.smcjg = smcjg;
	}
	public String getSmcsl() {
		return smcsl;
	}
	public void setSmcsl(String smcsl) {
		this.smcsl = smcsl;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getTypeid() {
		return typeid;
	}
	public void setTypeid(String typeid) {
		this.typeid = typeid;
	}

}
