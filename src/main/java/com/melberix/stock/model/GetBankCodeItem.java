/*
 * Holds four string values, cljg, clxx, kqje and kyje, exactly as set; none is parsed, trimmed or
 * checked, and each getter returns null until its setter runs.
 */
package com.melberix.stock.model;

import java.io.Serializable;

public class GetBankCodeItem implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * cljg is kept as a raw string like the others; any code that compares or parses it does so
	 * outside this class.
	 */
	private String cljg;
	//处理信息
	private String clxx;
	//可取金额
	private String kqje;
	//可用金额
	private String kyje;
	
	public String getKyje() {
		return kyje;
	}

	public void setKyje(String kyje) {
		this.kyje = kyje;
	}

	public String getCljg() {
		return cljg;
	}

	public void setCljg(String cljg) {
		this.cljg = cljg;
	}

	public String getClxx() {
		return clxx;
	}

	public void setClxx(String clxx) {
		this.clxx = clxx;
	}

	public String getKqje() {
		return kqje;
	}

	public void setKqje(String kqje) {
		this.kqje = kqje;
	}
	
}
