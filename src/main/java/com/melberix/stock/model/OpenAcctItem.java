package com.melberix.stock.model;

import java.io.Serializable;

/**
 * Serializable account-opening record with string fields only.
 */
public class OpenAcctItem implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * This may be null if the source omits it. The class applies no default value.
	 */
	private String customerno;
	public String getCustomerno() {
		return customerno;
	}
	public void setCustomerno(String customerno) {
		this.customerno = customerno;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	private String time;
	/**
	 * @return the capitalaccount
	 */
	public String getCapitalaccount() {
		return capitalaccount;
	}
	/**
	 * @param capitalaccount the capitalaccount to set
	 */
	public void setCapitalaccount(String capitalaccount) {
		this.capitalaccount = capitalaccount;
	}
	/**
	 * @return the taaccountid
	 */
	public String getTaaccountid() {
		return taaccountid;
	}
	/**
	 * @param taaccountid the taaccountid to set
	 */
	public void setTaaccountid(String taaccountid) {
		this.taaccountid = taaccountid;
	}
	/**
	 * @return the date
	 */
	public String getDate() {
		return date;
	}
	/**
	 * @param date the date to set
	 */
	public void setDate(String date) {
		this.date = date;
	}
	/**
	 * @return the custid
	 */
	public String getCustid() {
		return custid;
	}
	/**
	 * @param custid the custid to set
	 */
	public void setCustid(String custid) {
		this.custid = custid;
	}
	/**
	 * The trailing comments label these fields as the fund account, the bank card bound to the
	 * card, and the card's account-opening date. All of them are raw strings.
	 */
	private String capitalaccount;//	资金账号
	private String taaccountid;//	一卡通绑定的银行卡号
	private String date;//	银行卡开户日期
	/**
	 * custid and customerno are separate fields. Neither one is derived from the other.
	 */
	private String custid;
}
