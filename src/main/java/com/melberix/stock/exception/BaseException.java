/*
 * A checked exception type with no members of its own beyond a serial version id.
 */
package com.melberix.stock.exception;

public class BaseException extends Exception {

	private static final long serialVersionUID = 1L;

}
