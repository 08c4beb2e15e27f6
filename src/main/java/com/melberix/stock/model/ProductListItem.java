/*
 * Carries one entry of a product listing as a serializable bean of String fields with plain
 * getters and setters; nothing is validated, converted or derived, so every field is null until
 * set. Instances sit in ProductListPayload's items list, which ProductListResponse exposes as its
 * payload. Besides product attributes it holds the paging columns ROWNUM_ and ROWSCOUNT and date
 * parts split into separate strings from year down to minu. Some backing fields, such as
 * deadlineVal and paymentmode, are declared among the accessors rather than at the top.
 */
package com.melberix.stock.model;

import java.io.Serializable;

public class ProductListItem implements Serializable{
	
	/**
	 * Pinned at 1 so the serialized form keeps one version as fields change; altering it breaks
	 * deserialization of previously written instances.
	 */
	private static final long serialVersionUID = 1L;
	
	private String id;
	private String name;
	/**
	 * Remaining amount as text; compare it with borrowamount or hasinvestamount only after
	 * parsing, since String ordering is lexicographic.
	 */
	private String leftamount;
	private String year;
	private String month;
	private String day;
	private String hour;
	private String minu;
	private String img;	
	private String allowtime;
	private String status;
	private String annualrate;//借款年收益
	private String borrowamount;//借款总金额
	private String productlevel; 
	
	private String finantype;//理财类型	
	
	private String allowinvesttime;
	 
	/**
	 * Names are kept exactly as they stand: accessors getROWNUM_ and getROWSCOUNT start with two
	 * capitals, so bean introspection keeps the property names ROWNUM_ and ROWSCOUNT instead of
	 * lower-casing the first letter.
	 */
	private String ROWNUM_;
	private String ROWSCOUNT;
	private String deadline;
	
	private String deadlineunit;//期限单位
	private String isbuyback;
	private String orgid;
	 
	/**
	 * The underscores here and in prod_cat_id, prod_cat_name and product_sort carry into accessor
	 * names such as getIs_nice_product, which fixes the derived property names.
	 */
	private String is_nice_product;//是否优选的产品
	
	private String hasinvestamount ;//已交易金额
	
	private String isdebt ;
	
	private String djs;

	private String israise;
	
	private String creditstatus;
	
	private String orgname;
	private String mintenderedsum;//最低起投
	private String prod_cat_id;//产品大分类id
	private String prod_cat_name ;//产品大分类名称
	private String product_sort ;//产品子分类名称
	
	/**
	 * Stored separately from deadline and deadlineunit; nothing in the class keeps the three in
	 * step.
	 */
	private String deadlineVal;//产品期限值
	
	
	
	public String getDeadlineVal() {
		return deadlineVal;
	}
	public void setDeadlineVal(String deadlineVal) {
		this.deadlineVal = deadlineVal;
	}
	
	
	private String finishstatus;
	/**
	 * Kept apart from leftamount; the class never derives one value from the other, so both must
	 * be filled independently.
	 */
	private String leftamountBL;//剩余可投金额
	private String leftamountstatus;//剩余可投金额标记
	
	
	public String getFinishstatus() {
		return finishstatus;
	}
	public void setFinishstatus(String finishstatus) {
		this.finishstatus = finishstatus;
	}
	public String getLeftamountBL() {
		return leftamountBL;
	}
	public void setLeftamountBL(String leftamountBL) {
		this.leftamountBL = leftamountBL;
	}
	public String getLeftamountstatus() {
		return leftamountstatus;
	}
	public void setLeftamountstatus(String leftamountstatus) {
		this.leftamountstatus = leftamountstatus;
	}
	public String getHasinvestamount() {
		return hasinvestamount;
	}
	public void setHasinvestamount(String hasinvestamount) {
		this.hasinvestamount = hasinvestamount;
	}
	public String getROWSCOUNT() {
		return ROWSCOUNT;
	}
	/**
	 * The parameter name differs in case from the field, so the assignment reaches the field
	 * without a this qualifier; renaming the parameter to ROWSCOUNT would turn it into a
	 * self-assignment.
	 */
	public void setROWSCOUNT(String rOWSCOUNT) {
		ROWSCOUNT = rOWSCOUNT;
	}
	public String getImg() {
		return img;
	}
	public void setImg(String img) {
		this.img = img;
	}
	public String getIsdebt() {
		return isdebt;
	}
	public void setIsdebt(String isdebt) {
		this.isdebt = isdebt;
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
	

	public String getCreditstatus() {
		return creditstatus;
	}
	public void setCreditstatus(String creditstatus) {
		this.creditstatus = creditstatus;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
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
	public String getLeftamount() {
		return leftamount;
	}
	public void setLeftamount(String leftamount) {
		this.leftamount = leftamount;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getAllowtime() {
		return allowtime;
	}
	public void setAllowtime(String allowtime) {
		this.allowtime = allowtime;
	}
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
	
	public String getMintenderedsum() {

			return mintenderedsum;

	}
	public void setMintenderedsum(String mintenderedsum) {
		this.mintenderedsum = mintenderedsum;
	}
	public String getPaymentmode() {
		return paymentmode;
	}
	public void setPaymentmode(String paymentmode) {
		this.paymentmode = paymentmode;
	}
	/**
	 * Declared after its own accessors; placement has no effect at runtime or on Java
	 * serialization, which matches fields by name.
	 */
	private String paymentmode;//还款方式
	public String getDeadlineunit() {
		return deadlineunit;
	}
	public void setDeadlineunit(String deadlineunit) {
		this.deadlineunit = deadlineunit;
	}
	public String getROWNUM_() {
		return ROWNUM_;
	}
	/**
	 * Same pattern as setROWSCOUNT: the differently cased parameter lets the bare field name be
	 * assigned.
	 */
	public void setROWNUM_(String rOWNUM_) {
		ROWNUM_ = rOWNUM_;
	}
	
	public String getDjs() {
		return djs;
	}
	public void setDjs(String djs) {
		this.djs = djs;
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
	
	public String getOrgname() {
		return orgname;
	}
	public void setOrgname(String orgname) {
		this.orgname = orgname;
	}
	public String getOrgid() {
		return orgid;
	}
	public void setOrgid(String orgid) {
		this.orgid = orgid;
	}
	public String getIs_nice_product() {
		return is_nice_product;
	}
	public void setIs_nice_product(String is_nice_product) {
		this.is_nice_product = is_nice_product;
	}
	public String getFinantype() {
		return finantype;
	}
	public void setFinantype(String finantype) {
		this.finantype = finantype;
	}
	public String getProd_cat_id() {
		return prod_cat_id;
	}
	public void setProd_cat_id(String prod_cat_id) {
		this.prod_cat_id = prod_cat_id;
	}
	public String getProductlevel() {
		return productlevel;
	}
	public void setProductlevel(String productlevel) {
		this.productlevel = productlevel;
	}
	public String getProd_cat_name() {
		return prod_cat_name;
	}
	public void setProd_cat_name(String prod_cat_name) {
		this.prod_cat_name = prod_cat_name;
	}
	public String getProduct_sort() {
		return product_sort;
	}
	public void setProduct_sort(String product_sort) {
		this.product_sort = product_sort;
	}
}
