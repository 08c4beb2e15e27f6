/*
 * Carries the full detail record of one product as a serializable bean: every attribute is a
 * String with a plain getter and setter, with no validation, conversion or defaults, so each field
 * stays null until a caller sets it. Instances are collected in the items list of
 * ProductDetailPayload, which ProductDetailResponse holds as its payload. Amounts, rates, day
 * counts and dates all travel as text, so any caller that calculates with them has to parse them
 * first. Accessor pairs appear in no particular order, and a few backing fields are declared
 * further down among or after them.
 */
package com.melberix.stock.model;

import java.io.Serializable;

/**
 * Serializable works here without extra code because every instance field is a String, which is
 * itself serializable, so no field has to be marked transient.
 */
public class ProductDetailItem implements Serializable{
	
	/**
	 * Pinned at 1 so adding or removing fields does not change the stream version; changing this
	 * value makes previously serialized instances fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * 产品详情
	 */
	private String id;
	/**
	 * Declared without a comment in the block, unlike most of its neighbours; like every field
	 * here it accepts null and any text.
	 */
	private String name;
	private String orgproductcode;//产品代码
	private String agent;
	private String img;//产品图片
	private String publisherinfo;//发行信息
	private String detail;//详情
	private String status;//状态
	/**
	 * Held as text, so comparing it with hasinvestamount or borrowamount as Strings orders
	 * lexicographically, putting "900" after "1000"; parse before comparing or subtracting.
	 */
	private String leftamount;//剩余可投金额
	private String smallestflowunit; //金额起点
	/**
	 * This and the other yes/no style fields below are Strings rather than booleans, so their
	 * encoding is whatever the source supplies; Boolean.parseBoolean gives false for anything
	 * except "true", so match the exact text instead.
	 */
	private String israise;//是否允许认购
	private String buyback;//是否允许回购
	private String repaydate;//到期时间
	private String lvl;//产品风险等级
	/**
	 * The underscore carries into the accessor names getRepay_time and setRepay_time, so bean
	 * introspection sees a property named repay_time.
	 */
	private String repay_time;//还款天数
	private String customerno;
	private String credit;//产品评分
	private String creditvalue;
	/**
	 * Sits apart from paymentmodevalue; the class never derives one from the other, so whoever
	 * fills the bean has to set both.
	 */
	private String paymentmode;//还款方式
	private String isbuyback;//流转标志
	private String isdebt;
	private String publishtime;//发行时间
	private String raiseterm;//认购期间
	private String allowtime;//募集天数
	private String hasinvestamount;//已交易金额
	private String annualrate;//年收益率
	private String deadline;//期限
	private String excitationsum;
	private String mintenderedsum;//最低认购金额
	private String hasinvestnum;//已交易手数
	private String paymentmodevalue;//还款方式
	private String borrowamount;//借款总金额
	private String allowinvesttime;//可投标的起始日期
	private String managefee;//管理费率
	private String creditstatus;
	private String audittime;//立项日期
	private String dealisbuyback;
	private String leftdays;
	private String assets;//总资产
	private String buyagreement;
	/**
	 * Year, month and day are kept as separate text fields, together with hour and minu declared
	 * near the end of the class; nothing here joins them into a date, so each caller has to
	 * assemble them itself.
	 */
	private String year;//年
	private String month;//月
	private String day;//日
	private String businessdetail;//业务明细
	



	/**
	 * Each accessor below reads or replaces one field and nothing more; setters store null as-is,
	 * and renaming a getter or setter changes the bean property name that reflection-based mappers
	 * derive.
	 */
	public String getBusinessdetail() {
		return businessdetail;
	}
	public void setBusinessdetail(String businessdetail) {
		this.businessdetail = businessdetail;
	}
	public String getAssets() {
		return assets;
	}
	public void setAssets(String assets) {
		this.assets = assets;
	}
	public String getManagefee() {
		return managefee;
	}
	public void setManagefee(String managefee) {
		this.managefee = managefee;
	}
	public String getLvl() {
		return lvl;
	}
	public void setLvl(String lvl) {
		this.lvl = lvl;
	}
	public String getPaymentmode() {
		return paymentmode;
	}
	public void setPaymentmode(String paymentmode) {
		this.paymentmode = paymentmode;
	}
	public String getCreditvalue() {
		return creditvalue;
	}
	public void setCreditvalue(String creditvalue) {
		this.creditvalue = creditvalue;
	}
	public String getPublishtime() {
		return publishtime;
	}
	public void setPublishtime(String publishtime) {
		this.publishtime = publishtime;
	}
	public String getRaiseterm() {
		return raiseterm;
	}
	public void setRaiseterm(String raiseterm) {
		this.raiseterm = raiseterm;
	}
	public String getMonth() {
		return month;
	}
	public void setMonth(String month) {
		this.month = month;
	}
	public String getAnnualrate() {
		return annualrate;
	}
	public void setAnnualrate(String annualrate) {
		this.annualrate = annualrate;
	}
	public String getDay() {
		return day;
	}
	public void setDay(String day) {
		this.day = day;
	}
	public String getIsraise() {
		return israise;
	}
	public void setIsraise(String israise) {
		this.israise = israise;
	}
	public String getDeadline() {
		return deadline;
	}
	public void setDeadline(String deadline) {
		this.deadline = deadline;
	}
	public String getPaymentmodevalue() {
		return paymentmodevalue;
	}
	public void setPaymentmodevalue(String paymentmodevalue) {
		this.paymentmodevalue = paymentmodevalue;
	}
	public String getHasinvestamount() {
		return hasinvestamount;
	}
	public void setHasinvestamount(String hasinvestamount) {
		this.hasinvestamount = hasinvestamount;
	}
	public String getIsbuyback() {
		return isbuyback;
	}
	public void setIsbuyback(String isbuyback) {
		this.isbuyback = isbuyback;
	}
	public String getBorrowamount() {
		return borrowamount;
	}
	public void setBorrowamount(String borrowamount) {
		this.borrowamount = borrowamount;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getBuyback() {
		return buyback;
	}
	public void setBuyback(String buyback) {
		this.buyback = buyback;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * Reads a field declared near the end of the class; Java allows a method body to use a field
	 * declared later in the same class.
	 */
	public String getInvestorable() {
		return investorable;
	}
	public void setInvestorable(String investorable) {
		this.investorable = investorable;
	}
	public String getLeftamount() {
		return leftamount;
	}
	public void setLeftamount(String leftamount) {
		this.leftamount = leftamount;
	}
	public String getBuyagreement() {
		return buyagreement;
	}
	public void setBuyagreement(String buyagreement) {
		this.buyagreement = buyagreement;
	}
	public String getDealisbuyback() {
		return dealisbuyback;
	}
	public void setDealisbuyback(String dealisbuyback) {
		this.dealisbuyback = dealisbuyback;
	}
	public String getSmallestflowunit() {
		return smallestflowunit;
	}
	public void setSmallestflowunit(String smallestflowunit) {
		this.smallestflowunit = smallestflowunit;
	}
	public String getAllowtime() {
		return allowtime;
	}
	public void setAllowtime(String allowtime) {
		this.allowtime = allowtime;
	}
	/**
	 * Backed by minu, declared after the accessors; together with hour it extends the separate
	 * date parts listed with year, month and day.
	 */
	public String getMinu() {
		return minu;
	}
	public void setMinu(String minu) {
		this.minu = minu;
	}
	public String getHour() {
		return hour;
	}
	public void setHour(String hour) {
		this.hour = hour;
	}
	public String getHasinvestnum() {
		return hasinvestnum;
	}
	public void setHasinvestnum(String hasinvestnum) {
		this.hasinvestnum = hasinvestnum;
	}
	public String getExcitationsum() {
		return excitationsum;
	}
	public void setExcitationsum(String excitationsum) {
		this.excitationsum = excitationsum;
	}
	/**
	 * checkstatus, like the other fields used by the accessors around it, is declared after the
	 * methods, so look at the field block at the bottom when adding or removing one.
	 */
	public String getCheckstatus() {
		return checkstatus;
	}
	public void setCheckstatus(String checkstatus) {
		this.checkstatus = checkstatus;
	}
	public String getMoneypurposes() {
		return moneypurposes;
	}
	public void setMoneypurposes(String moneypurposes) {
		this.moneypurposes = moneypurposes;
	}
	public String getDeadlineunit() {
		return deadlineunit;
	}
	public void setDeadlineunit(String deadlineunit) {
		this.deadlineunit = deadlineunit;
	}
	public String getIsdebt() {
		return isdebt;
	}
	public void setIsdebt(String isdebt) {
		this.isdebt = isdebt;
	}
	public String getRepaydate() {
		return repaydate;
	}
	public void setRepaydate(String repaydate) {
		this.repaydate = repaydate;
	}
	public String getRepay_time() {
		return repay_time;
	}
	public void setRepay_time(String repay_time) {
		this.repay_time = repay_time;
	}
	public String getLeftdays() {
		return leftdays;
	}
	public void setLeftdays(String leftdays) {
		this.leftdays = leftdays;
	}
	public String getCreditstatus() {
		return creditstatus;
	}
	public void setCreditstatus(String creditstatus) {
		this.creditstatus = creditstatus;
	}
	public String getAllowinvesttime() {
		return allowinvesttime;
	}
	public void setAllowinvesttime(String allowinvesttime) {
		this.allowinvesttime = allowinvesttime;
	}
	public String getYear() {
		return year;
	}
	public void setYear(String year) {
		this.year = year;
	}
	public String getCredit() {
		return credit;
	}
	public void setCredit(String credit) {
		this.credit = credit;
	}
	public String getCustomerno() {
		return customerno;
	}
	public void setCustomerno(String customerno) {
		this.customerno = customerno;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getMintenderedsum() {
		return mintenderedsum;
	}
	public void setMintenderedsum(String mintenderedsum) {
		this.mintenderedsum = mintenderedsum;
	}

	public String getAgent() {
		return agent;
	}
	public void setAgent(String agent) {
		this.agent = agent;
	}

	public String getAudittime() {
		return audittime;
	}
	public void setAudittime(String audittime) {
		this.audittime = audittime;
	}
	public String getDetail() {
		return detail;
	}
	public void setDetail(String detail) {
		this.detail = detail;
	}


	/**
	 * Uses remaintimeend, which is declared just below the next accessor pair rather than with the
	 * other fields.
	 */
	public String getRemaintimeend() {
		return remaintimeend;
	}
	public void setRemaintimeend(String remaintimeend) {
		this.remaintimeend = remaintimeend;
	}
	public String getOrgproductcode() {
		return orgproductcode;
	}
	public void setOrgproductcode(String orgproductcode) {
		this.orgproductcode = orgproductcode;
	}
	/**
	 * Declared between accessors; where a field sits has no effect on behaviour or on Java
	 * serialization, which matches fields by name.
	 */
	private String remaintimeend;
	public String getPublisherinfo() {
		return publisherinfo;
	}
	public void setPublisherinfo(String publisherinfo) {
		this.publisherinfo = publisherinfo;
	}
	public String getImg() {
		return img;
	}
	public void setImg(String img) {
		this.img = img;
	}
	/**
	 * These trailing fields back accessors defined above; moving them into the main block changes
	 * nothing at runtime or in the serialized form, since serialization matches by field name and
	 * not by declaration order.
	 */
	private String investorable;
	private String minu;
	private String hour;
	private String checkstatus;
	private String moneypurposes;
	private String deadlineunit;
	private String djs;

	/**
	 * Plain accessor pair for djs, following the same unchecked store-and-return pattern as the
	 * rest.
	 */
	public String getDjs() {
		return djs;
	}
	public void setDjs(String djs) {
		this.djs = djs;
	}
	
	


}
