/*
 * Serves a list of strings to a wheel, limits index lookups to a range fixed at construction, and
 * maps a string back to an index.
 */
package com.melberix.stock.adapter;

import java.util.ArrayList;
import java.util.List;

public class WheelViewStringAdapter implements WheelAdapter{
	
	private List<String> mStrLst = new ArrayList<String>();
	
	private int mMinValue;
	private int mMaxValue;
	
	/**
	 * Keeps the caller's list itself, but the upper bound is fixed now, so items added later are
	 * counted by getItemsCount while getItem returns null for them.
	 */
	public WheelViewStringAdapter(List<String> strLst){
		mStrLst = strLst;
		this.mMinValue = 0;
		if(mStrLst.isEmpty()){
			this.mMaxValue = 0;
		}else{
			this.mMaxValue = mStrLst.size() - 1;
		}
	}

	public int getItemsCount() {
		return mStrLst.size();
	}

	public String getItem(int index) {
		if (index >= mMinValue && index <= mMaxValue) {
			return mStrLst.get(index);
		}
		return null;
	}

	public int getMaximumLength() {
		int maxLen = 0;
		for (String item : mStrLst) {
			maxLen = Math.max(maxLen, item.length());
		}
		return maxLen;
	}	
	
	/**
	 * Tries an exact match first, then the first item contained in the argument, else 0: for the
	 * list ["A","B"], "xB" gives 1 and "z" gives 0.
	 */
	public int getItemIndex(String string) {
		int index = mStrLst.indexOf(string);
		if (index >= 0) {
			return index;
		}
		for(int i = 0; i< mStrLst.size(); i++) {
			String item = mStrLst.get(i);
			if(string.contains(item)) {
				return i;
			}
		}
		return 0;
	}
	
}
