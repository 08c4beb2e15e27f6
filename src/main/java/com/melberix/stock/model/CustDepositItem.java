/*
 * A deposit item type that declares no fields.
 */
package com.melberix.stock.model;

import java.io.Serializable;

public class CustDepositItem implements Serializable {

	private static final long serialVersionUID = 1L;

}
