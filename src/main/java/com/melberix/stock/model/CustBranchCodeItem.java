package com.melberix.stock.model;

import java.io.Serializable;

/**
 * Branch record whose field names keep the upper case column names of the source rows, because Gson
 * maps each key to the field of that name, such as BRANCHID. Every value is a String
 * with no parsing or checks.
 */
public class CustBranchCodeItem implements Serializable {

	private static final long serialVersionUID = 1L;
	

    /** BRANCHID */
	private String BRANCHID;


	/**
	 * @return bRANCHID
	 */
	public String getBRANCHID() {
		return BRANCHID;
	}
	/**
	 * @param branchid 要设置的 bRANCHID
	 */
	public void setBRANCHID(String branchid) {
		// Upper case field and lower case parameter differ, so the assignment needs no this
		// prefix; the same holds for every setter in this class.
		BRANCHID = branchid;
	}
    /** FAVORPROV */
	private String FAVORPROV;
	/**
	 * @return fAVORPROV
	 */
	public String getFAVORPROV() {
		return FAVORPROV;
	}
	/**
	 * @param favorprov 要设置的 fAVORPROV
	 */
	public void setFAVORPROV(String favorprov) {
		FAVORPROV = favorprov;
	}
	/** BRANCHCODE */
	private String BRANCHCODE;
	/**
	 * @return bRANCHCODE
	 */
	public String getBRANCHCODE() {
		return BRANCHCODE;
	}
	/**
	 * @param branchcode 要设置的 bRANCHCODE
	 */
	public void setBRANCHCODE(String branchcode) {
		BRANCHCODE = branchcode;
	}
	/** STAGE */
	private String STAGE;
	/**
	 * @return sTAGE
	 */
	public String getSTAGE() {
		return STAGE;
	}
	/**
	 * @param stage 要设置的 sTAGE
	 */
	public void setSTAGE(String stage) {
		STAGE = stage;
	}
	/** branchcode */
	private String branchcode;
	/**
	 * @return branchcode
	 */
	public String getBranchcode() {
		// Reads only the lower case field; getBRANCHCODE reads the other one.
		return branchcode;
	}
	/**
	 * @param branchcode 要设置的 branchcode
	 */
	public void setBranchcode(String branchcode) {
		this.branchcode = branchcode;
	}
	/** CYCLE */
	private String CYCLE;
	/**
	 * @return cYCLE
	 */
	public String getCYCLE() {
		return CYCLE;
	}
	/**
	 * @param cycle 要设置的 cYCLE
	 */
	public void setCYCLE(String cycle) {
		CYCLE = cycle;
	}
	/** INSERTDATE */
	private String INSERTDATE;
	/**
	 * @return iNSERTDATE
	 */
	public String getINSERTDATE() {
		return INSERTDATE;
	}
	/**
	 * @param insertdate 要设置的 iNSERTDATE
	 */
	public void setINSERTDATE(String insertdate) {
		INSERTDATE = insertdate;
	}
	/** BRANCHNAME */
	private String BRANCHNAME;
	/**
	 * @return bRANCHNAME
	 */
	public String getBRANCHNAME() {
		return BRANCHNAME;
	}
	/**
	 * @param branchname 要设置的 bRANCHNAME
	 */
	public void setBRANCHNAME(String branchname) {
		BRANCHNAME = branchname;
	}
	/** ADVANTAGE */
	private String ADVANTAGE;
	/**
	 * @return aDVANTAGE
	 */
	public String getADVANTAGE() {
		return ADVANTAGE;
	}
	/**
	 * @param advantage 要设置的 aDVANTAGE
	 */
	public void setADVANTAGE(String advantage) {
		ADVANTAGE = advantage;
	}

	/** BROKERID */
	private String BROKERID;
	/**
	 * @return bROKERID
	 */
	public String getBROKERID() {
		return BROKERID;
	}
	/**
	 * @param brokerid 要设置的 bROKERID
	 */
	public void setBROKERID(String brokerid) {
		BROKERID = brokerid;
	}
	/** orgtype */
	private String ORGTYPE;
	/**
	 * @return oRGTYPE
	 */
	public String getORGTYPE() {
		return ORGTYPE;
	}
	/**
	 * @param orgtype 要设置的 oRGTYPE
	 */
	public void setORGTYPE(String orgtype) {
		ORGTYPE = orgtype;
	}
	/** RiskValidDate */
	private String RISKVALIDDATE;
	/**
	 * @return rISKVALIDDATE
	 */
	public String getRISKVALIDDATE() {
		return RISKVALIDDATE;
	}
	/**
	 * @param riskvaliddate 要设置的 rISKVALIDDATE
	 */
	public void setRISKVALIDDATE(String riskvaliddate) {
		RISKVALIDDATE = riskvaliddate;
	}
	/** INSTITUTIONTYPE */
	private String INSTITUTIONTYPE;
	/**
	 * @return iNSTITUTIONTYPE
	 */
	public String getINSTITUTIONTYPE() {
		return INSTITUTIONTYPE;
	}
	/**
	 * @param institutiontype 要设置的 iNSTITUTIONTYPE
	 */
	public void setINSTITUTIONTYPE(String institutiontype) {
		INSTITUTIONTYPE = institutiontype;
	}
	/** FAVORITE */
	private String FAVORITE;
	/**
	 * @return fAVORITE
	 */
	public String getFAVORITE() {
		return FAVORITE;
	}
	/**
	 * @param favorite 要设置的 fAVORITE
	 */
	public void setFAVORITE(String favorite) {
		FAVORITE = favorite;
	}
	/** customerno */
	private String CUSTOMERNO;
	/**
	 * @return cUSTOMERNO
	 */
	public String getCUSTOMERNO() {
		return CUSTOMERNO;
	}
	/**
	 * @param customerno 要设置的 cUSTOMERNO
	 */
	public void setCUSTOMERNO(String customerno) {
		CUSTOMERNO = customerno;
	}
	/** lastupdatedate */
	private String LASTUPDATEDATE;
	/**
	 * @return lASTUPDATEDATE
	 */
	public String getLASTUPDATEDATE() {
		return LASTUPDATEDATE;
	}
	/**
	 * @param lastupdatedate 要设置的 lASTUPDATEDATE
	 */
	public void setLASTUPDATEDATE(String lastupdatedate) {
		LASTUPDATEDATE = lastupdatedate;
	}
	/** riskrate */
	private String RISKRATE;
	/**
	 * @return rISKRATE
	 */
	public String getRISKRATE() {
		return RISKRATE;
	}
	/**
	 * @param riskrate 要设置的 rISKRATE
	 */
	public void setRISKRATE(String riskrate) {
		RISKRATE = riskrate;
	}
	/** EXPTPROFIT */
	private String EXPTPROFIT;
	/**
	 * @return eXPTPROFIT
	 */
	public String getEXPTPROFIT() {
		return EXPTPROFIT;
	}
	/**
	 * @param exptprofit 要设置的 eXPTPROFIT
	 */
	public void setEXPTPROFIT(String exptprofit) {
		EXPTPROFIT = exptprofit;
	}
	/** AGENCY */
	private String AGENCY;
	/**
	 * @return aGENCY
	 */
	public String getAGENCY() {
		return AGENCY;
	}
	/**
	 * @param agency 要设置的 aGENCY
	 */
	public void setAGENCY(String agency) {
		AGENCY = agency;
	}
	/** SUCCESSCASE */
	private String SUCCESSCASE;
	/**
	 * @return sUCCESSCASE
	 */
	public String getSUCCESSCASE() {
		return SUCCESSCASE;
	}
	/**
	 * @param successcase 要设置的 sUCCESSCASE
	 */
	public void setSUCCESSCASE(String successcase) {
		SUCCESSCASE = successcase;
	}
	/** EXPTGROSSMARGINSRATE */
	private String EXPTGROSSMARGINSRATE;
	/**
	 * @return eXPTGROSSMARGINSRATE
	 */
	public String getEXPTGROSSMARGINSRATE() {
		return EXPTGROSSMARGINSRATE;
	}
	/**
	 * @param exptgrossmarginsrate 要设置的 eXPTGROSSMARGINSRATE
	 */
	public void setEXPTGROSSMARGINSRATE(String exptgrossmarginsrate) {
		EXPTGROSSMARGINSRATE = exptgrossmarginsrate;
	}
	/** CURNUMBER */
	private String CURNUMBER;
	/**
	 * @return cURNUMBER
	 */
	public String getCURNUMBER() {
		return CURNUMBER;
	}
	/**
	 * @param curnumber 要设置的 cURNUMBER
	 */
	public void setCURNUMBER(String curnumber) {
		CURNUMBER = curnumber;
	}
	/** EXPTNETMARGINRATE */
	private String EXPTNETMARGINRATE;
	/**
	 * @return eXPTNETMARGINRATE
	 */
	public String getEXPTNETMARGINRATE() {
		return EXPTNETMARGINRATE;
	}
	/**
	 * @param exptnetmarginrate 要设置的 eXPTNETMARGINRATE
	 */
	public void setEXPTNETMARGINRATE(String exptnetmarginrate) {
		EXPTNETMARGINRATE = exptnetmarginrate;
	}
	/** WAY */
	private String WAY;
	/**
	 * @return wAY
	 */
	public String getWAY() {
		return WAY;
	}
	/**
	 * @param way 要设置的 wAY
	 */
	public void setWAY(String way) {
		WAY = way;
	}
	/** OUTERCODE */
	private String OUTERCODE;
	/**
	 * @return oUTERCODE
	 */
	public String getOUTERCODE() {
		return OUTERCODE;
	}
	/**
	 * @param outercode 要设置的 oUTERCODE
	 */
	public void setOUTERCODE(String outercode) {
		OUTERCODE = outercode;
	}
	/** SAFEGUARDS */
	private String SAFEGUARDS;
	/**
	 * @return sAFEGUARDS
	 */
	public String getSAFEGUARDS() {
		return SAFEGUARDS;
	}
	/**
	 * @param safeguards 要设置的 sAFEGUARDS
	 */
	public void setSAFEGUARDS(String safeguards) {
		SAFEGUARDS = safeguards;
	}
	/** INVESTORLEVEL */
	private String INVESTORLEVEL;
	/**
	 * @return iNVESTORLEVEL
	 */
	public String getINVESTORLEVEL() {
		return INVESTORLEVEL;
	}
	/**
	 * @param investorlevel 要设置的 iNVESTORLEVEL
	 */
	public void setINVESTORLEVEL(String investorlevel) {
		INVESTORLEVEL = investorlevel;
	}
	/** SHOWORDER */
	private String SHOWORDER;
	/**
	 * @return sHOWORDER
	 */
	public String getSHOWORDER() {
		return SHOWORDER;
	}
	/**
	 * @param showorder 要设置的 sHOWORDER
	 */
	public void setSHOWORDER(String showorder) {
		SHOWORDER = showorder;
	}
	/** EXPERIENCE */
	private String EXPERIENCE;
	/**
	 * @return eXPERIENCE
	 */
	public String getEXPERIENCE() {
		return EXPERIENCE;
	}
	/**
	 * @param experience 要设置的 eXPERIENCE
	 */
	public void setEXPERIENCE(String experience) {
		EXPERIENCE = experience;
	}
	/** FAVORREMARK */
	private String FAVORREMARK;
	/**
	 * @return fAVORREMARK
	 */
	public String getFAVORREMARK() {
		return FAVORREMARK;
	}
	/**
	 * @param favorremark 要设置的 fAVORREMARK
	 */
	public void setFAVORREMARK(String favorremark) {
		FAVORREMARK = favorremark;
	}
	/** INDIVIDUALORINSTITUTION */
	private String INDIVIDUALORINSTITUTION;
	/**
	 * @return iNDIVIDUALORINSTITUTION
	 */
	public String getINDIVIDUALORINSTITUTION() {
		return INDIVIDUALORINSTITUTION;
	}
	/**
	 * @param individualorinstitution 要设置的 iNDIVIDUALORINSTITUTION
	 */
	public void setINDIVIDUALORINSTITUTION(String individualorinstitution) {
		INDIVIDUALORINSTITUTION = individualorinstitution;
	}
	/** BRANCHTYPE */
	private String BRANCHTYPE;
	/**
	 * @return bRANCHTYPE
	 */
	public String getBRANCHTYPE() {
		return BRANCHTYPE;
	}
	/**
	 * @param branchtype 要设置的 bRANCHTYPE
	 */
	public void setBRANCHTYPE(String branchtype) {
		BRANCHTYPE = branchtype;
	}
	/** PARENTBRANCHID */
	private String PARENTBRANCHID;
	/**
	 * @return pARENTBRANCHID
	 */
	public String getPARENTBRANCHID() {
		return PARENTBRANCHID;
	}
	/**
	 * @param parentbranchid 要设置的 pARENTBRANCHID
	 */
	public void setPARENTBRANCHID(String parentbranchid) {
		PARENTBRANCHID = parentbranchid;
	}
	/** STOCKRATE */
	private String STOCKRATE;
	/**
	 * @return sTOCKRATE
	 */
	public String getSTOCKRATE() {
		return STOCKRATE;
	}
	/**
	 * @param stockrate 要设置的 sTOCKRATE
	 */
	public void setSTOCKRATE(String stockrate) {
		STOCKRATE = stockrate;
	}
	/** ATTACHMENT */
	private String ATTACHMENT;
	/**
	 * @return aTTACHMENT
	 */
	public String getATTACHMENT() {
		return ATTACHMENT;
	}
	/**
	 * @param attachment 要设置的 aTTACHMENT
	 */
	public void setATTACHMENT(String attachment) {
		ATTACHMENT = attachment;
	}

}
