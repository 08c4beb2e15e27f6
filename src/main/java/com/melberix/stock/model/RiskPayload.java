package com.melberix.stock.model;

/**
 * Payload of get_risk_estimate: the same items as the risk info payload.
 */
public class RiskPayload extends RiskInfoPayload {

	/**
	 * Declared per class; the parent's value does not apply to this subclass.
	 */
	private static final long serialVersionUID = 1L;

}
