package com.melberix.stock.model;

import java.io.Serializable;

/**
 * Row of a capital (fund) flow query. Every field, amounts included, is kept as a String exactly
 * as received, so any arithmetic or comparison must parse it first and handle null or empty
 * values.
 */
public class CapitalInfoItem implements Serializable {

	/**
	 * Fixed version id, so adding or removing fields keeps already serialized instances readable;
	 * change it only to reject old forms on purpose.
	 */
	private static final long serialVersionUID = 1L;
	/** 交易日期 */
	private String transactiondate;
	/** 资金类业务编号 */
	private String taserialno;
	/** 客户号 */
	private String customerno;
	/** 确认金额 */
    private String confirmedamount;
    /**
     * @return confirmedamount
     */
    public String getConfirmedamount() {
        return confirmedamount;
    }
    /**
     * @param confirmedamount 要设置的 confirmedamount
     */
    public void setConfirmedamount(String confirmedamount) {
        this.confirmedamount = confirmedamount;
    }

    /**
     * @return originalamount
     */
    public String getOriginalamount() {
        return originalamount;
    }
    /**
     * @param originalamount 要设置的 originalamount
     */
    public void setOriginalamount(String originalamount) {
        this.originalamount = originalamount;
    }
    /** 资金账号  */
	private String capitalaccount;
	/** 操作代码 */
	private String specification;
	/** 原始金额 */
	private String originalamount;
	/** 发生后金额 */
	private String afteramount;
	/** 上个金额 */
	private String lastamount;
	/** 可用资金 */
	private String availableamount;
	/** 可取资金 */
	private String fetchamount;
	/** 总记录数 */
	private String ROWSCOUNT;
	/** 交易时间 */
	private String transactiontime;
	/** rownum */
    private String rownum;
	/**
	 * @return transactiontime
	 */
	public String getTransactiontime() {
		return transactiontime;
	}
	/**
	 * @param transactiontime 要设置的 transactiontime
	 */
	public void setTransactiontime(String transactiontime) {
		this.transactiontime = transactiontime;
	}
	/**
	 * @return transactiondate
	 */
	public String getTransactiondate() {
		return transactiondate;
	}
	/**
	 * @param transactiondate 要设置的 transactiondate
	 */
	public void setTransactiondate(String transactiondate) {
		this.transactiondate = transactiondate;
	}
	/**
	 * @return availableamount
	 */
	public String getAvailableamount() {
		return availableamount;
	}
	/**
	 * @param availableamount 要设置的 availableamount
	 */
	public void setAvailableamount(String availableamount) {
		this.availableamount = availableamount;
	}
	/**
	 * @return fetchamount
	 */
	public String getFetchamount() {
		return fetchamount;
	}
	/**
	 * @param fetchamount 要设置的 fetchamount
	 */
	public void setFetchamount(String fetchamount) {
		this.fetchamount = fetchamount;
	}
	/**
	 * @return capitalaccount
	 */
	public String getCapitalaccount() {
		return capitalaccount;
	}
	/**
	 * @param capitalaccount 要设置的 capitalaccount
	 */
	public void setCapitalaccount(String capitalaccount) {
		this.capitalaccount = capitalaccount;
	}
	/**
	 * @return afteramount
	 */
	public String getAfteramount() {
		return afteramount;
	}
	/**
	 * @param afteramount 要设置的 afteramount
	 */
	public void setAfteramount(String afteramount) {
		this.afteramount = afteramount;
	}
	/**
	 * @return taserialno
	 */
	public String getTaserialno() {
		return taserialno;
	}
	/**
	 * @param taserialno 要设置的 taserialno
	 */
	public void setTaserialno(String taserialno) {
		this.taserialno = taserialno;
	}
	/**
	 * @return specification
	 */
	public String getSpecification() {
		return specification;
	}
	/**
	 * @param specification 要设置的 specification
	 */
	public void setSpecification(String specification) {
		this.specification = specification;
	}
	/**
	 * @return customerno
	 */
	public String getCustomerno() {
		return customerno;
	}
	/**
	 * @param customerno 要设置的 customerno
	 */
	public void setCustomerno(String customerno) {
		this.customerno = customerno;
	}
	/**
	 * @return lastamount
	 */
	public String getLastamount() {
		return lastamount;
	}
	/**
	 * @param lastamount 要设置的 lastamount
	 */
	public void setLastamount(String lastamount) {
		this.lastamount = lastamount;
	}
	/**
	 * @return rOWSCOUNT
	 */
	public String getROWSCOUNT() {
		return ROWSCOUNT;
	}
	/**
	 * @param rowscount 要设置的 rOWSCOUNT
	 */
	public void setROWSCOUNT(String rowscount) {
		// Field name is upper case while the parameter is lower case, so no this prefix is needed
		// here.
		ROWSCOUNT = rowscount;
	}
    /**
     * @return rownum
     */
    public String getRownum() {
        return rownum;
    }
    /**
     * @param rownum 要设置的 rownum
     */
    public void setRownum(String rownum) {
        this.rownum = rownum;
    }

    /** ROWNUM_  */
    private String ROWNUM_;

    /**
     * ROWNUM_ and rownum are separate fields with separate accessors; setting one never changes
     * the other.
     */
    public String getROWNUM_() {
        return ROWNUM_;
    }
    public void setROWNUM_(String rownum) {
        ROWNUM_ = rownum;
    }


}
