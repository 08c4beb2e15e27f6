/*
 * Shows the share layout as a bottom panel: the window is pinned to the bottom at full width and
 * content height, every title-bar item is hidden, and it is set to close on a touch outside.
 */
package com.melberix.stock.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;

import com.melberix.stock.R;
import com.melberix.stock.exception.BaseException;

public class SharePopActivity extends BaseActivity
{
	@Override
	public void onCreateEqually(Bundle savedInstanceState) throws BaseException 
	{
		super.onCreateEqually(savedInstanceState);
		this.setFinishOnTouchOutside(true);
		setCustomContentView(R.layout.ui_share, this);
		showLeftIcon(false, R.drawable.navbar_back);
		showTitle(false, getString(R.string.detail));
		showRightTextView(false, null);
		getWindow().setGravity(Gravity.BOTTOM);
		getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		
		initView();
	}
	
	private void initView()
	{
		
	}
}
