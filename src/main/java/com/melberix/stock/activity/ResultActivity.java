/*
 * Shows the result layout with a back icon and the result title; the icon closes the screen, and
 * initView currently does no work.
 */
package com.melberix.stock.activity;

import android.os.Bundle;

import com.melberix.stock.R;
import com.melberix.stock.exception.BaseException;

public class ResultActivity extends BaseActivity
{
	@Override
	public void onCreateEqually(Bundle savedInstanceState) throws BaseException
	{
		super.onCreateEqually(savedInstanceState);
		setCustomContentView(R.layout.activity_result, this);
		showLeftIcon(true, R.drawable.navbar_back);
		showTitle(true, getString(R.string.result));
		showRightTextView(false, null);
		initView();
	}
	
	@Override
	protected void onLeftIconClick()
	{
		finish();
	}
	
	private void initView()
	{
		
	}
}
