/*
 * Serializable bean for one bank card entry in a list, with fourteen String fields and one
 * boolean, all behind plain accessors. It keeps two separate selection values: the String
 * selected, read by getSelected, and the boolean isSelected, read by isSelected(). The two are
 * never linked, so calling code must pick the one it means.
 */
package com.melberix.stock.model;

import java.io.Serializable;

/**
 * 银行卡列表
 */
public class BankListItem implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private String bankcode;
	private String bankname;
	private String vacard;
	private String businesscode;
	private String businesstype;
	private String banklogo;
	private String vatradepwd;//是否设置交易密码
	private String isspecify;
	private String selected;//是否安徽此卡取现
	private String vacardaccount;
	private String fromway;
	private String vacardpwd;
	private String sort;
	private String remark;
	/**
	 * Starts false for every new instance, whatever String value selected holds.
	 */
	private boolean isSelected = false;
	
	public String getSelected() {
		return selected;
	}
	/**
	 * The String overload writes only the selected field, so setSelected("1") does not make
	 * isSelected() return true.
	 */
	public void setSelected(String selected) {
		this.selected = selected;
	}
	public String getVacardaccount() {
		return vacardaccount;
	}
	public void setVacardaccount(String vacardaccount) {
		this.vacardaccount = vacardaccount;
	}
	public String getVacardpwd() {
		return vacardpwd;
	}
	public void setVacardpwd(String vacardpwd) {
		this.vacardpwd = vacardpwd;
	}
	public String getSort() {
		return sort;
	}
	public void setSort(String sort) {
		this.sort = sort;
	}
	public String getFromway() {
		return fromway;
	}
	public void setFromway(String fromway) {
		this.fromway = fromway;
	}
	public String getBankcode() {
		return bankcode;
	}
	public void setBankcode(String bankcode) {
		this.bankcode = bankcode;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getBankname() {
		return bankname;
	}
	public void setBankname(String bankname) {
		this.bankname = bankname;
	}
	public String getVacard() {
		return vacard;
	}
	public void setVacard(String vacard) {
		this.vacard = vacard;
	}
	public String getBusinesscode() {
		return businesscode;
	}
	public void setBusinesscode(String businesscode) {
		this.businesscode = businesscode;
	}
	public String getBusinesstype() {
		return businesstype;
	}
	public void setBusinesstype(String businesstype) {
		this.businesstype = businesstype;
	}
	public String getBanklogo() {
		return banklogo;
	}
	public void setBanklogo(String banklogo) {
		this.banklogo = banklogo;
	}
	public String getVatradepwd() {
		return vatradepwd;
	}
	public void setVatradepwd(String vatradepwd) {
		this.vatradepwd = vatradepwd;
	}
	public String getIsspecify() {
		return isspecify;
	}
	public void setIsspecify(String isspecify) {
		this.isspecify = isspecify;
	}
	public boolean isSelected() {
		return isSelected;
	}
	/**
	 * The boolean overload writes only isSelected, so setSelected(true) leaves getSelected()
	 * returning its earlier String or null.
	 */
	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

}
