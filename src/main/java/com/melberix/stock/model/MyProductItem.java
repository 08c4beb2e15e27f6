/*
 * Holds one record of product values as String properties, each with a plain getter and setter
 * that store and return the reference unchanged. Instances sit in the items list of
 * MyProductPayload, which MyProductResponse carries, so a record is reached through response, then
 * payload, then list element. No method reads or combines another field, so each property stands
 * alone, and any parsing, defaulting or cross-field check falls to the caller. The class defines
 * no constructor, so the implicit no-argument one leaves every property null.
 */
package com.melberix.stock.model;

import java.io.Serializable;

public class MyProductItem implements Serializable {

	/**
	 * Kept at 1L so serialized forms stay readable after compatible edits such as adding a
	 * property; changing this number makes older serialized streams fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Every property, starting with circulationforpaystatus, is a java.lang.String reference that
	 * defaults to null; a field of any type that is not Serializable would make serializing the
	 * whole item throw NotSerializableException.
	 */
	private java.lang.String circulationforpaystatus;
	/**
	 * Underscored names such as check_principal are the keys as the service sends them.
	 * Renaming the field changes the mapped key.
	 */
	private java.lang.String check_principal;
	/**
	 * No equals or hashCode is overridden, so two items with the same onlyid, or with identical
	 * values in every field, are still unequal under equals and stay distinct in hash-based
	 * collections; deduplication must compare fields explicitly.
	 */
	private java.lang.String onlyid;
	private java.lang.String newcheck;
	private java.lang.String managefee;
	private java.lang.String flag;
	/**
	 * paymentmode and paymentmode1 are separate properties with separate accessors; setting one
	 * never changes the other, so callers must read whichever one the data filled.
	 */
	private java.lang.String paymentmode;
	private java.lang.String raiseterm;
	private java.lang.String isautobid;
	/**
	 * Held as text like the rest, so ordering or summing needs parsing first; for example "10"
	 * sorts before "9" when compared as Strings, because the comparison goes character by
	 * character and '1' comes before '9'.
	 */
	private java.lang.String annualrate;
	private java.lang.String israise;

	/**
	 * Returns the stored reference as is: null until the setter runs, and an empty or
	 * whitespace-only string comes back untouched, never trimmed or normalized.
	 */
	public java.lang.String getCirculationforpaystatus() {
		return circulationforpaystatus;
	}

	public void setCirculationforpaystatus(java.lang.String circulationforpaystatus) {
		this.circulationforpaystatus = circulationforpaystatus;
	}

	/**
	 * The underscore carries into the accessor names, so bean introspection derives the property
	 * name check_principal from this pair; renaming only one of the two methods splits it into a
	 * read-only and a write-only property.
	 */
	public java.lang.String getCheck_principal() {
		return check_principal;
	}

	/**
	 * Accepts any value, null included, and stores it without checks; no other field is touched,
	 * so check_principal and check_interest are fully independent.
	 */
	public void setCheck_principal(java.lang.String check_principal) {
		this.check_principal = check_principal;
	}

	public java.lang.String getOnlyid() {
		return onlyid;
	}

	public void setOnlyid(java.lang.String onlyid) {
		this.onlyid = onlyid;
	}

	public java.lang.String getNewcheck() {
		return newcheck;
	}

	public void setNewcheck(java.lang.String newcheck) {
		this.newcheck = newcheck;
	}

	public java.lang.String getManagefee() {
		return managefee;
	}

	public void setManagefee(java.lang.String managefee) {
		this.managefee = managefee;
	}

	public java.lang.String getFlag() {
		return flag;
	}

	public void setFlag(java.lang.String flag) {
		this.flag = flag;
	}

	public java.lang.String getPaymentmode() {
		return paymentmode;
	}

	public void setPaymentmode(java.lang.String paymentmode) {
		this.paymentmode = paymentmode;
	}

	public java.lang.String getRaiseterm() {
		return raiseterm;
	}

	public void setRaiseterm(java.lang.String raiseterm) {
		this.raiseterm = raiseterm;
	}

	public java.lang.String getIsautobid() {
		return isautobid;
	}

	public void setIsautobid(java.lang.String isautobid) {
		this.isautobid = isautobid;
	}

	public java.lang.String getAnnualrate() {
		return annualrate;
	}

	public void setAnnualrate(java.lang.String annualrate) {
		this.annualrate = annualrate;
	}

	public java.lang.String getIsraise() {
		return israise;
	}

	public void setIsraise(java.lang.String israise) {
		this.israise = israise;
	}

	public java.lang.String getDeadline() {
		return deadline;
	}

	public void setDeadline(java.lang.String deadline) {
		this.deadline = deadline;
	}

	public java.lang.String getBorrowid() {
		return borrowid;
	}

	public void setBorrowid(java.lang.String borrowid) {
		this.borrowid = borrowid;
	}

	public java.lang.String getMonthrate() {
		return monthrate;
	}

	public void setMonthrate(java.lang.String monthrate) {
		this.monthrate = monthrate;
	}

	public java.lang.String getIslocktime() {
		return islocktime;
	}

	public void setIslocktime(java.lang.String islocktime) {
		this.islocktime = islocktime;
	}

	public java.lang.String getStatusname() {
		return statusname;
	}

	public void setStatusname(java.lang.String statusname) {
		this.statusname = statusname;
	}

	public java.lang.String getChecktag() {
		return checktag;
	}

	public void setChecktag(java.lang.String checktag) {
		this.checktag = checktag;
	}

	public java.lang.String getCirculationinterest() {
		return circulationinterest;
	}

	public void setCirculationinterest(java.lang.String circulationinterest) {
		this.circulationinterest = circulationinterest;
	}

	public java.lang.String getInvestor() {
		return investor;
	}

	public void setInvestor(java.lang.String investor) {
		this.investor = investor;
	}

	public java.lang.String getHasinterest() {
		return hasinterest;
	}

	public void setHasinterest(java.lang.String hasinterest) {
		this.hasinterest = hasinterest;
	}

	public java.lang.String getNewview() {
		return newview;
	}

	public void setNewview(java.lang.String newview) {
		this.newview = newview;
	}

	/**
	 * rownum is stored like any other property; nothing here derives it from the element's
	 * position in the payload's items list, so reordering that list leaves each stored rownum
	 * unchanged.
	 */
	public java.lang.String getRownum() {
		return rownum;
	}

	public void setRownum(java.lang.String rownum) {
		this.rownum = rownum;
	}

	public java.lang.String getRepaystatus() {
		return repaystatus;
	}

	public void setRepaystatus(java.lang.String repaystatus) {
		this.repaystatus = repaystatus;
	}

	public java.lang.String getBuyback() {
		return buyback;
	}

	public void setBuyback(java.lang.String buyback) {
		this.buyback = buyback;
	}

	/**
	 * min_invest_id and max_invest_id are independent Strings; nothing here compares them or
	 * requires one to come before the other.
	 */
	public java.lang.String getMin_invest_id() {
		return min_invest_id;
	}

	public void setMin_invest_id(java.lang.String min_invest_id) {
		this.min_invest_id = min_invest_id;
	}

	public java.lang.String getHasfi() {
		return hasfi;
	}

	public void setHasfi(java.lang.String hasfi) {
		this.hasfi = hasfi;
	}

	public java.lang.String getRealamount() {
		return realamount;
	}

	public void setRealamount(java.lang.String realamount) {
		this.realamount = realamount;
	}

	public java.lang.String getAdjust_principal() {
		return adjust_principal;
	}

	public void setAdjust_principal(java.lang.String adjust_principal) {
		this.adjust_principal = adjust_principal;
	}

	public java.lang.String getMax_invest_id() {
		return max_invest_id;
	}

	public void setMax_invest_id(java.lang.String max_invest_id) {
		this.max_invest_id = max_invest_id;
	}

	/**
	 * MyDealItem has a property of the same name, but the two classes are unrelated types, so
	 * moving a value between them takes explicit get and set calls.
	 */
	public java.lang.String getInvestamount() {
		return investamount;
	}

	public void setInvestamount(java.lang.String investamount) {
		this.investamount = investamount;
	}

	public java.lang.String getDeadlineunit() {
		return deadlineunit;
	}

	public void setDeadlineunit(java.lang.String deadlineunit) {
		this.deadlineunit = deadlineunit;
	}

	public java.lang.String getRecivedfi() {
		return recivedfi;
	}

	public void setRecivedfi(java.lang.String recivedfi) {
		this.recivedfi = recivedfi;
	}

	public java.lang.String getCheck_interest() {
		return check_interest;
	}

	public void setCheck_interest(java.lang.String check_interest) {
		this.check_interest = check_interest;
	}

	public java.lang.String getRecivedprincipal() {
		return recivedprincipal;
	}

	public void setRecivedprincipal(java.lang.String recivedprincipal) {
		this.recivedprincipal = recivedprincipal;
	}

	public java.lang.String getPaymentmode1() {
		return paymentmode1;
	}

	public void setPaymentmode1(java.lang.String paymentmode1) {
		this.paymentmode1 = paymentmode1;
	}

	/**
	 * @return the reward
	 */
	public java.lang.String getReward() {
		return reward;
	}

	/**
	 * @param reward
	 *            the reward to set
	 */
	public void setReward(java.lang.String reward) {
		this.reward = reward;
	}

	/**
	 * Declared after its accessors; Java resolves instance field references anywhere in the class
	 * body, so where a declaration sits changes neither behavior nor serialization.
	 */
	private java.lang.String reward;

	/**
	 * status, statusb and statusname are three distinct properties; no accessor keeps them in step
	 * with each other.
	 */
	public java.lang.String getStatus() {
		return status;
	}

	public void setStatus(java.lang.String status) {
		this.status = status;
	}

	private java.lang.String status;

	/**
	 * The spellings recivedprincipal, recivedfi and recievedinterest differ on purpose to match
	 * the service's keys. Correcting one spelling changes its key.
	 */
	private java.lang.String recivedprincipal;
	private java.lang.String paymentmode1;
	private java.lang.String recivedfi;
	private java.lang.String check_interest;
	private java.lang.String deadlineunit;
	private java.lang.String investamount;
	private java.lang.String max_invest_id;
	private java.lang.String adjust_principal;
	private java.lang.String realamount;
	private java.lang.String hasfi;
	private java.lang.String min_invest_id;
	private java.lang.String buyback;
	private java.lang.String repaystatus;
	private java.lang.String rownum;
	private java.lang.String newview;
	private java.lang.String hasinterest;
	private java.lang.String investor;
	private java.lang.String circulationinterest;
	private java.lang.String bondtotal;

	public java.lang.String getBondtotal() {
		return bondtotal;
	}

	public void setBondtotal(java.lang.String bondtotal) {
		this.bondtotal = bondtotal;
	}

	public java.lang.String getCreditstatus() {
		return creditstatus;
	}

	public void setCreditstatus(java.lang.String creditstatus) {
		this.creditstatus = creditstatus;
	}

	private java.lang.String creditstatus;
	private java.lang.String checktag;
	private java.lang.String statusname;
	private java.lang.String islocktime;
	private java.lang.String monthrate;
	private java.lang.String borrowid;
	private java.lang.String deadline;
	private java.lang.String transferlimit;

	public java.lang.String getHasdeadline() {
		return hasdeadline;
	}

	public void setHasdeadline(java.lang.String hasdeadline) {
		this.hasdeadline = hasdeadline;
	}

	private java.lang.String hasdeadline;

	public java.lang.String getAppsheetserialno() {
		return appsheetserialno;
	}

	public void setAppsheetserialno(java.lang.String appsheetserialno) {
		this.appsheetserialno = appsheetserialno;
	}

	public java.lang.String getBorrowtitle() {
		return borrowtitle;
	}

	public void setBorrowtitle(java.lang.String borrowtitle) {
		this.borrowtitle = borrowtitle;
	}

	/**
	 * appsheetserialno and borrowtitle also exist on MyDealItem as separate fields; Strings are
	 * immutable, so even a shared reference cannot be changed through either object.
	 */
	private java.lang.String appsheetserialno;
	private java.lang.String borrowtitle;

	public java.lang.String getNewcha() {
		return newcha;
	}

	public void setNewcha(java.lang.String newcha) {
		this.newcha = newcha;
	}

	private java.lang.String newcha;

	public java.lang.String getHasprincipal() {
		return hasprincipal;
	}

	public void setHasprincipal(java.lang.String hasprincipal) {
		this.hasprincipal = hasprincipal;
	}

	private java.lang.String hasprincipal;
	private java.lang.String investtime;

	/**
	 * @return the transferlimit
	 */
	public java.lang.String getTransferlimit() {
		return transferlimit;
	}



	/**
	 * @param transferlimit the transferlimit to set
	 */
	public void setTransferlimit(java.lang.String transferlimit) {
		this.transferlimit = transferlimit;
	}



	public java.lang.String getInvesttime() {
		return investtime;
	}

	public void setInvesttime(java.lang.String investtime) {
		this.investtime = investtime;
	}

	public java.lang.String getHaspi() {
		return haspi;
	}

	public void setHaspi(java.lang.String haspi) {
		this.haspi = haspi;
	}

	private java.lang.String haspi;
	private java.lang.String statusb;

	public java.lang.String getStatusb() {
		return statusb;
	}

	public void setStatusb(java.lang.String statusb) {
		this.statusb = statusb;
	}

	public java.lang.String getReason() {
		return reason;
	}

	public void setReason(java.lang.String reason) {
		this.reason = reason;
	}

	public java.lang.String getLocktime() {
		return locktime;
	}

	public void setLocktime(java.lang.String locktime) {
		this.locktime = locktime;
	}

	/**
	 * Independent of investor: setting oriinvestor leaves investor as it was, and the reverse
	 * holds too.
	 */
	public java.lang.String getOriinvestor() {
		return oriinvestor;
	}

	public void setOriinvestor(java.lang.String oriinvestor) {
		this.oriinvestor = oriinvestor;
	}

	/**
	 * Returns text rather than a boolean, so a test must compare against the string the data uses;
	 * a null here means the property was never set, which Boolean.parseBoolean would read as
	 * false.
	 */
	public java.lang.String getIsdebt() {
		return isdebt;
	}

	public void setIsdebt(java.lang.String isdebt) {
		this.isdebt = isdebt;
	}

	private java.lang.String reason;
	private java.lang.String locktime;
	private java.lang.String oriinvestor;
	private java.lang.String isdebt;

	public java.lang.String getRepaydate() {
		return repaydate;
	}

	public void setRepaydate(java.lang.String repaydate) {
		this.repaydate = repaydate;
	}

	public java.lang.String getRecievedinterest() {
		return recievedinterest;
	}

	public void setRecievedinterest(java.lang.String recievedinterest) {
		this.recievedinterest = recievedinterest;
	}

	/**
	 * Dates are kept as unparsed text, so comparing two repaydate values orders them by character,
	 * which matches date order only when both use one fixed-width format.
	 */
	private java.lang.String repaydate;
	/**
	 * A new property needs its own field plus a getter and setter pair for bean-style access;
	 * adding it is a compatible serialization change, so the fixed serialVersionUID can stay.
	 */
	private java.lang.String recievedinterest;
}
