/*
 * Single-method callback that passes implementers an int tag when invoked.
 */
package com.melberix.stock.interfaces;

public interface OnTitleItemClickListener {
	public void onTitleItemClickListener(int tag);
}
