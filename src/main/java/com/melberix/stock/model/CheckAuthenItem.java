package com.melberix.stock.model;

import java.io.Serializable;

/**
 * Row returned by an authentication check. All values, statuses included, are plain Strings with
 * no validation or fixed value set in this class.
 */
public class CheckAuthenItem implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 客户号  */
	private String customerno;
	/** 资金账号  */
	private String capitalaccount;
	/** 绑定客户号  */
	private String bindcustid;
	/** 证件号  */
    private String certificateno;

    /**
     * @return certificateno
     */
    public String getCertificateno() {
        return certificateno;
    }
    /**
     * @param certificateno 要设置的 certificateno
     */
    public void setCertificateno(String certificateno) {
        this.certificateno = certificateno;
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
	/** 鉴权状态  */
	private String authstatus;
	/**
     * @return authstatus
     */
    public String getAuthstatus() {
        return authstatus;
    }
    /**
     * @param authstatus 要设置的 authstatus
     */
    public void setAuthstatus(String authstatus) {
        this.authstatus = authstatus;
    }
    /**
	 * @return bindcustid
	 */
	public String getBindcustid() {
		return bindcustid;
	}
	/**
	 * @param bindcustid 要设置的 bindcustid
	 */
	public void setBindcustid(String bindcustid) {
		this.bindcustid = bindcustid;
	}
	/**
	 * @return bindcustomerno
	 */
	public String getBindcustomerno() {
		// bindcustomerno and bindcustid are distinct fields carrying the same label; each getter
		// reads only its own field.
		return bindcustomerno;
	}
	/**
	 * @param bindcustomerno 要设置的 bindcustomerno
	 */
	public void setBindcustomerno(String bindcustomerno) {
		this.bindcustomerno = bindcustomerno;
	}
	/** 绑定客户号  */
	private String bindcustomerno;
	/** 证件类型  */
	private String certificatetype;
	/** 签约状态  */
    private String signstatus;


    /**
     *
     * @return signstatus
     */
    public String getSignstatus() {
        return signstatus;
    }

    /**
     *
     * @param signstatus 要设置的 signstatus
     */
    public void setSignstatus(String signstatus) {
        this.signstatus = signstatus;
    }
    /**
     * @return certificatetype
     */
    public String getCertificatetype() {
        return certificatetype;
    }
    /**
     * @param certificatetype 要设置的 certificatetype
     */
    public void setCertificatetype(String certificatetype) {
        this.certificatetype = certificatetype;
    }
}
