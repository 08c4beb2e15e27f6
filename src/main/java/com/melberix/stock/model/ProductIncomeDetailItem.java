/*
 * Holds one row of a repayment schedule as serializable strings: day count, principal and interest
 * still due, their balances, totals, rate and period. No field is computed from another, so
 * totalAmount, totalSum and the two balances agree with each other only if whoever fills the bean
 * sets them that way. Every field stays null until set, and any arithmetic needs parsing because
 * all values are text.
 */
package com.melberix.stock.model;

import java.io.Serializable;

public class ProductIncomeDetailItem implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	private String days;		// 天数
	private String totalAmount;//还款本金与利息总和
	private String stillPrincipal;
	private String stillInterest;
	private String repayDate;
	/**
	 * A single lower-case letter before a capital gives accessors named getmRate and setmRate;
	 * renaming them to getMRate would change the property name bean introspection derives, which
	 * would then read MRate.
	 */
	private String mRate;
	private String repayPeriod;
	
	/**
	 * Balances are text like everything else here; the class performs no arithmetic on them.
	 */
	private String interestBalance;
	private String principalBalance;
	/**
	 * The totalSum accessors come first in the class, ahead of those for the fields declared
	 * before it; order has no effect.
	 */
	private String totalSum;
	public String getTotalSum() {
		return totalSum;
	}
	public void setTotalSum(String totalSum) {
		this.totalSum = totalSum;
	}
	public String getDays() {
		return days;
	}
	public void setDays(String days) {
		this.days = days;
	}
	public String getTotalAmount() {
		return totalAmount;
	}
	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}
	public String getStillPrincipal() {
		return stillPrincipal;
	}
	public void setStillPrincipal(String stillPrincipal) {
		this.stillPrincipal = stillPrincipal;
	}
	public String getStillInterest() {
		return stillInterest;
	}
	public void setStillInterest(String stillInterest) {
		this.stillInterest = stillInterest;
	}
	public String getRepayDate() {
		return repayDate;
	}
	public void setRepayDate(String repayDate) {
		this.repayDate = repayDate;
	}
	public String getmRate() {
		return mRate;
	}
	public void setmRate(String mRate) {
		this.mRate = mRate;
	}
	public String getRepayPeriod() {
		return repayPeriod;
	}
	public void setRepayPeriod(String repayPeriod) {
		this.repayPeriod = repayPeriod;
	}
	public String getInterestBalance() {
		return interestBalance;
	}
	public void setInterestBalance(String interestBalance) {
		this.interestBalance = interestBalance;
	}
	public String getPrincipalBalance() {
		return principalBalance;
	}
	public void setPrincipalBalance(String principalBalance) {
		this.principalBalance = principalBalance;
	}
	

}
