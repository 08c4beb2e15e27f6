package com.melberix.stock.model;

import java.io.Serializable;

/**
 * Serializable transfer bean for one deal record. Every field is a String, so amounts, dates,
 * codes and flags arrive exactly as sent and are never parsed, validated or defaulted here; an
 * absent field stays null.
 */
public class MyDealItem implements Serializable {

	/**
	 * Fixed at 1L, so a change to the field set does not by itself make older serialized instances
	 * unreadable. Raise it only when old streams must be refused.
	 */
	private static final long serialVersionUID = 1L;
	private java.lang.String investamount;//委托金额,
	/**
	 * The trailing comments on cpbm and cpdm give the same meaning, but they are separate fields
	 * with separate accessors. Setting one never fills the other, so callers must read the field
	 * the sender actually populates.
	 */
	private java.lang.String cpbm;//股票代码,
	private java.lang.String cpdm;//股票代码,
	private java.lang.String hybh;//股东账户,
	private java.lang.String sbbh;//申报编号,
	/**
	 * The trailing comments name typeid as the order status and paymethod as the order type, while
	 * a separate status field also exists. Which of these a caller reads decides what it shows.
	 */
	private java.lang.String typeid;//委托状态,
	private java.lang.String paymethod;//委托类型,
	private java.lang.String orderno;
	private java.lang.String brokerid;
	private java.lang.String borrowtitle;
	private java.lang.String bjlx;
	/**
	 * Times, dates and serial numbers below are kept as raw text. Any ordering or date arithmetic
	 * must parse them at the point of use, and an empty or malformed value must be handled there.
	 */
	private java.lang.String orderactivetime;
	private java.lang.String interest;
	private java.lang.String bjsm;
	private java.lang.String paymoney;
	private java.lang.String charge;
	private java.lang.String yxrq;
	private java.lang.String loseefficacy;
	private java.lang.String djjg;
	private java.lang.String smcjg;
	private java.lang.String tkzjlsh;
	private java.lang.String dealtype;
	private java.lang.String djzh;
	private java.lang.String zjlsh;
	private java.lang.String ajs;
	private java.lang.String sbrq;
	private java.lang.String sbsj;
	private java.lang.String smcsl;
	private java.lang.String smrjg;
	private java.lang.String appsheetserialno;
	private java.lang.String refereeid;
	private java.lang.String hydm;
	private java.lang.String khlm;
	private java.lang.String khmc;
	private java.lang.String fxrdm;
	private java.lang.String status;
	/**
	 * Gson maps each key to the field of that name, such as smrsl. Renaming a field changes
	 * its key, and values under the old key are then silently left null.
	 */
	private java.lang.String smrsl;
	/**
	 * @return the smrsl
	 */
	public java.lang.String getSmrsl() {
		return smrsl;
	}
	/**
	 * @param smrsl the smrsl to set
	 */
	public void setSmrsl(java.lang.String smrsl) {
		this.smrsl = smrsl;
	}
	/**
	 * This field is declared in the middle of the accessors, not with the block above. It is still
	 * an ordinary serialized instance field.
	 */
	private java.lang.String collectiontypes;
	public java.lang.String getCollectiontypes() {
		return collectiontypes;
	}
	public void setCollectiontypes(java.lang.String collectiontypes) {
		this.collectiontypes = collectiontypes;
	}
	/**
	 * orderno has no trailing comment. Do not treat it as interchangeable with sbbh or
	 * appsheetserialno, since each one is stored and returned on its own.
	 */
	public java.lang.String getOrderno() {
		return orderno;
	}
	public void setOrderno(java.lang.String orderno) {
		this.orderno = orderno;
	}
	/**
	 * @return the refereeid
	 */
	public java.lang.String getRefereeid() {
		return refereeid;
	}
	/**
	 * @param refereeid the refereeid to set
	 */
	public void setRefereeid(java.lang.String refereeid) {
		this.refereeid = refereeid;
	}
	/**
	 * @return the cpdm
	 */
	public java.lang.String getCpdm() {
		return cpdm;
	}
	/**
	 * @param cpdm the cpdm to set
	 */
	public void setCpdm(java.lang.String cpdm) {
		this.cpdm = cpdm;
	}
	
	/**
	 * Plain pass-through: no mapping between dealtype, paymethod and bjlx happens in this class.
	 */
	public java.lang.String getDealtype() {
		return dealtype;
	}
	/**
	 * @param dealtype the dealtype to set
	 */
	public void setDealtype(java.lang.String dealtype) {
		this.dealtype = dealtype;
	}
	/**
	 * @return the sbsj
	 */
	public java.lang.String getSbsj() {
		return sbsj;
	}
	/**
	 * @param sbsj the sbsj to set
	 */
	public void setSbsj(java.lang.String sbsj) {
		this.sbsj = sbsj;
	}
	/**
	 * @return the smcsl
	 */
	public java.lang.String getSmcsl() {
		return smcsl;
	}
	/**
	 * @param smcsl the smcsl to set
	 */
	public void setSmcsl(java.lang.String smcsl) {
		this.smcsl = smcsl;
	}
	/**
	 * @return the cpbm
	 */
	public java.lang.String getCpbm() {
		return cpbm;
	}
	/**
	 * @param cpbm the cpbm to set
	 */
	public void setCpbm(java.lang.String cpbm) {
		this.cpbm = cpbm;
	}
	/**
	 * @return the paymoney
	 */
	public java.lang.String getPaymoney() {
		return paymoney;
	}
	/**
	 * @param paymoney the paymoney to set
	 */
	public void setPaymoney(java.lang.String paymoney) {
		this.paymoney = paymoney;
	}
	/**
	 * @return the hybh
	 */
	public java.lang.String getHybh() {
		return hybh;
	}
	/**
	 * @param hybh the hybh to set
	 */
	public void setHybh(java.lang.String hybh) {
		this.hybh = hybh;
	}
	/**
	 * @return the sbbh
	 */
	public java.lang.String getSbbh() {
		return sbbh;
	}
	/**
	 * @param sbbh the sbbh to set
	 */
	public void setSbbh(java.lang.String sbbh) {
		this.sbbh = sbbh;
	}
	/**
	 * @return the brokerid
	 */
	public java.lang.String getBrokerid() {
		return brokerid;
	}
	/**
	 * @param brokerid the brokerid to set
	 */
	public void setBrokerid(java.lang.String brokerid) {
		this.brokerid = brokerid;
	}
	/**
	 * @return the appsheetserialno
	 */
	public java.lang.String getAppsheetserialno() {
		return appsheetserialno;
	}
	/**
	 * @param appsheetserialno the appsheetserialno to set
	 */
	public void setAppsheetserialno(java.lang.String appsheetserialno) {
		this.appsheetserialno = appsheetserialno;
	}
	/**
	 * @return the borrowtitle
	 */
	public java.lang.String getBorrowtitle() {
		return borrowtitle;
	}
	/**
	 * @param borrowtitle the borrowtitle to set
	 */
	public void setBorrowtitle(java.lang.String borrowtitle) {
		this.borrowtitle = borrowtitle;
	}
	/**
	 * @return the yxrq
	 */
	public java.lang.String getYxrq() {
		return yxrq;
	}
	/**
	 * @param yxrq the yxrq to set
	 */
	public void setYxrq(java.lang.String yxrq) {
		this.yxrq = yxrq;
	}
	/**
	 * @return the interest
	 */
	public java.lang.String getInterest() {
		return interest;
	}
	/**
	 * @param interest the interest to set
	 */
	public void setInterest(java.lang.String interest) {
		this.interest = interest;
	}
	/**
	 * @return the typeid
	 */
	public java.lang.String getTypeid() {
		return typeid;
	}
	/**
	 * @param typeid the typeid to set
	 */
	public void setTypeid(java.lang.String typeid) {
		this.typeid = typeid;
	}
	/**
	 * @return the ajs
	 */
	public java.lang.String getAjs() {
		return ajs;
	}
	/**
	 * @param ajs the ajs to set
	 */
	public void setAjs(java.lang.String ajs) {
		this.ajs = ajs;
	}
	/**
	 * @return the hydm
	 */
	public java.lang.String getHydm() {
		return hydm;
	}
	/**
	 * @param hydm the hydm to set
	 */
	public void setHydm(java.lang.String hydm) {
		this.hydm = hydm;
	}
	/**
	 * @return the paymethod
	 */
	public java.lang.String getPaymethod() {
		return paymethod;
	}
	/**
	 * @param paymethod the paymethod to set
	 */
	public void setPaymethod(java.lang.String paymethod) {
		this.paymethod = paymethod;
	}
	/**
	 * @return the khlm
	 */
	public java.lang.String getKhlm() {
		return khlm;
	}
	/**
	 * @param khlm the khlm to set
	 */
	public void setKhlm(java.lang.String khlm) {
		this.khlm = khlm;
	}
	/**
	 * @return the status
	 */
	public java.lang.String getStatus() {
		return status;
	}
	/**
	 * @param status the status to set
	 */
	public void setStatus(java.lang.String status) {
		this.status = status;
	}
	/**
	 * @return the fxrdm
	 */
	public java.lang.String getFxrdm() {
		return fxrdm;
	}
	/**
	 * @param fxrdm the fxrdm to set
	 */
	public void setFxrdm(java.lang.String fxrdm) {
		this.fxrdm = fxrdm;
	}
	/**
	 * @return the sbrq
	 */
	public java.lang.String getSbrq() {
		return sbrq;
	}
	/**
	 * @param sbrq the sbrq to set
	 */
	public void setSbrq(java.lang.String sbrq) {
		this.sbrq = sbrq;
	}
	/**
	 * @return the djzh
	 */
	public java.lang.String getDjzh() {
		return djzh;
	}
	/**
	 * @param djzh the djzh to set
	 */
	public void setDjzh(java.lang.String djzh) {
		this.djzh = djzh;
	}
	/**
	 * Returns the stored reference unchanged, or null if it was never set.
	 */
	public java.lang.String getZjlsh() {
		return zjlsh;
	}
	/**
	 * @param zjlsh the zjlsh to set
	 */
	public void setZjlsh(java.lang.String zjlsh) {
		this.zjlsh = zjlsh;
	}
	/**
	 * @return the bjlx
	 */
	public java.lang.String getBjlx() {
		return bjlx;
	}
	/**
	 * @param bjlx the bjlx to set
	 */
	public void setBjlx(java.lang.String bjlx) {
		this.bjlx = bjlx;
	}
	/**
	 * @return the orderactivetime
	 */
	public java.lang.String getOrderactivetime() {
		return orderactivetime;
	}
	/**
	 * @param orderactivetime the orderactivetime to set
	 */
	public void setOrderactivetime(java.lang.String orderactivetime) {
		this.orderactivetime = orderactivetime;
	}
	/**
	 * @return the smrjg
	 */
	public java.lang.String getSmrjg() {
		return smrjg;
	}
	/**
	 * @param smrjg the smrjg to set
	 */
	public void setSmrjg(java.lang.String smrjg) {
		this.smrjg = smrjg;
	}
	/**
	 * @return the investamount
	 */
	public java.lang.String getInvestamount() {
		return investamount;
	}
	/**
	 * @param investamount the investamount to set
	 */
	public void setInvestamount(java.lang.String investamount) {
		this.investamount = investamount;
	}
	/**
	 * @return the bjsm
	 */
	public java.lang.String getBjsm() {
		return bjsm;
	}
	/**
	 * @param bjsm the bjsm to set
	 */
	public void setBjsm(java.lang.String bjsm) {
		this.bjsm = bjsm;
	}
	/**
	 * @return the khmc
	 */
	public java.lang.String getKhmc() {
		return khmc;
	}
	/**
	 * @param khmc the khmc to set
	 */
	public void setKhmc(java.lang.String khmc) {
		this.khmc = khmc;
	}
	/**
	 * @return the charge
	 */
	public java.lang.String getCharge() {
		return charge;
	}
	/**
	 * @param charge the charge to set
	 */
	public void setCharge(java.lang.String charge) {
		this.charge = charge;
	}
	/**
	 * @return the loseefficacy
	 */
	public java.lang.String getLoseefficacy() {
		return loseefficacy;
	}
	/**
	 * @param loseefficacy the loseefficacy to set
	 */
	public void setLoseefficacy(java.lang.String loseefficacy) {
		this.loseefficacy = loseefficacy;
	}
	/**
	 * @return the tkzjlsh
	 */
	public java.lang.String getTkzjlsh() {
		return tkzjlsh;
	}
	/**
	 * @param tkzjlsh the tkzjlsh to set
	 */
	public void setTkzjlsh(java.lang.String tkzjlsh) {
		this.tkzjlsh = tkzjlsh;
	}
	/**
	 * @return the smcjg
	 */
	public java.lang.String getSmcjg() {
		return smcjg;
	}
	/**
	 * @param smcjg the smcjg to set
	 */
	public void setSmcjg(java.lang.String smcjg) {
		this.smcjg = smcjg;
	}
	/**
	 * @return the djjg
	 */
	public java.lang.String getDjjg() {
		return djjg;
	}
	/**
	 * @param djjg the djjg to set
	 */
	public void setDjjg(java.lang.String djjg) {
		this.djjg = djjg;
	}
	/**
	 * @return the hyzcrq
	 */
	public java.lang.String getHyzcrq() {
		return hyzcrq;
	}
	/**
	 * @param hyzcrq the hyzcrq to set
	 */
	public void setHyzcrq(java.lang.String hyzcrq) {
		this.hyzcrq = hyzcrq;
	}
	/**
	 * This field is declared after its accessors at the end of the class. Declaration order does
	 * not matter to Java or to the getter and setter pair.
	 */
	private java.lang.String hyzcrq;
	
	
}
