/*
 * Holds one record of seven String fields, answer, paperno, riskrate, transdate, transtime,
 * customerno and point, each with a plain getter and setter and no validation. Date and time
 * arrive as separate text and point is text too, so sorting by time or summing points needs
 * parsing first.
 */
package com.melberix.stock.model;

import java.io.Serializable;

public class RiskInfoItem implements Serializable{
	
	/**
	 * Pinned at 1 so serialized instances stay readable as long as this value is unchanged.
	 */
	private static final long serialVersionUID = 1L;
	
	private String answer;
	private String paperno;
	private String riskrate;
	/**
	 * transdate and transtime are kept apart; nothing here combines them into one timestamp.
	 */
	private String transdate;
	private String transtime;
	private String customerno;
	private String point;
	
	
	
	public String getPoint() {
		return point;
	}
	public void setPoint(String point) {
		this.point = point;
	}
	public String getCustomerno() {
		return customerno;
	}
	public void setCustomerno(String customerno) {
		this.customerno = customerno;
	}
	public String getTranstime() {
		return transtime;
	}
	public void setTranstime(String transtime) {
		this.transtime = transtime;
	}
	public String getTransdate() {
		return transdate;
	}
	public void setTransdate(String transdate) {
		this.transdate = transdate;
	}
	public String getRiskrate() {
		return riskrate;
	}
	public void setRiskrate(String riskrate) {
		this.riskrate = riskrate;
	}
	public String getPaperno() {
		return paperno;
	}
	public void setPaperno(String paperno) {
		this.paperno = paperno;
	}
	public String getAnswer() {
		return answer;
	}
	public void setAnswer(String answer) {
		this.answer = answer;
	}

}
