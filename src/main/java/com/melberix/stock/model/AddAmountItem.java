/*
 * Serializable entry with a serial number and two amount values, all Strings behind plain getters
 * and setters. Values are stored unchanged and stay null until set.
 */
package com.melberix.stock.model;

import java.io.Serializable;

/**
 * 加杠杆
 */
public class AddAmountItem implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private String appsheetserialno;
	private String afteramount;//追加后
	private String lastamount;//上个月
	
	public String getAppsheetserialno() {
		return appsheetserialno;
	}	
	public void setAppsheetserialno(String appsheetserialno) {
		this.appsheetserialno = appsheetserialno;
	}
	public String getAfteramount() {
		return afteramount;
	}
	public void setAfteramount(String afteramount) {
		this.afteramount = afteramount;
	}
	public String getLastamount() {
		return lastamount;
	}
	public void setLastamount(String lastamount) {
		this.lastamount = lastamount;
	}

}
