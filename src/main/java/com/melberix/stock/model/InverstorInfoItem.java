/*
 * Carries one investor record as strings: customerno, certificateno, certificatetype,
 * certificatetypename, chinesename, mobiletel, emailaddress, riskrate and signstatus. Each setter
 * stores its argument as given and each getter returns it, so nothing is trimmed, validated or
 * cross-checked; for example, certificatetype and certificatetypename can disagree without any
 * error. InverstorInfoPayload carries a list of these records.
 */
package com.melberix.stock.model;

import java.io.Serializable;

public class InverstorInfoItem implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/** 客户号  */
	private String customerno;
	/** 证件号 */
	private String certificateno;

	/** 客户姓名  */
	private String chinesename;
	/** 证件类型信息  */
	private String certificatetypename;
	/** 移动电话  */
	private String mobiletel;
	/**  证件类型 */
     private String certificatetype;
    /**
     *
     * @return certificatetype
     */
    public String getCertificatetype() {
        return certificatetype;
    }
    /**
     *
     * @param certificatetype 要设置的 certificatetype
     */
    public void setCertificatetype(String certificatetype) {
        this.certificatetype = certificatetype;
    }

    /** 电子邮件  */
	private String emailaddress;
	/** 风险等级  */
	private String riskrate;
	/**
	 * @return riskrate
	 */
	public String getRiskrate() {
		// riskrate is a string, so any ordering of levels must be done by the caller after
		// parsing; the class compares nothing.
		return riskrate;
	}
	/**
	 * @param riskrate 要设置的 riskrate
	 */
	public void setRiskrate(String riskrate) {
		this.riskrate = riskrate;
	}
	/** 签约状态  */
	private String signstatus;
	/**
	 *
	 * @return signstatus
	 */
	public String getSignstatus() {
		// Returns null when the source gave no signstatus; no default value is filled in here.
		return signstatus;
	}

	/**
	 *
	 * @param signstatus 要设置的 signstatus
	 */
	public void setSignstatus(String signstatus) {
		this.signstatus = signstatus;
	}
	public String getCustomerno() {
		return customerno;
	}
	public void setCustomerno(String customerno) {
		this.customerno = customerno;
	}


	/**
	 * certificateno is not checked against certificatetype, so a number that does not fit its type
	 * is stored as is.
	 */
	public String getCertificateno() {
		return certificateno;
	}
	public void setCertificateno(String certificateno) {
		this.certificateno = certificateno;
	}
	public String getEmailaddress() {
		return emailaddress;
	}
	public void setEmailaddress(String emailaddress) {
		this.emailaddress = emailaddress;
	}
	public String getChinesename() {
		return chinesename;
	}
	public void setChinesename(String chinesename) {
		this.chinesename = chinesename;
	}
	public String getCertificatetypename() {
		return certificatetypename;
	}
	public void setCertificatetypename(String certificatetypename) {
		this.certificatetypename = certificatetypename;
	}
	public String getMobiletel() {
		return mobiletel;
	}
	public void setMobiletel(String mobiletel) {
		this.mobiletel = mobiletel;
	}

}
