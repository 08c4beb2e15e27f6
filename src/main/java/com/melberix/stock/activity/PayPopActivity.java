/*
 * Shows a small popup-style screen with cancel and confirm labels. Its window is stretched to full
 * width and shrunk to content height. Confirm opens ResultActivity and closes the popup, while
 * cancel only closes it.
 */
package com.melberix.stock.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import com.melberix.stock.R;
import com.melberix.stock.exception.BaseException;

public class PayPopActivity extends BaseActivity implements View.OnClickListener {

	private TextView mCancelTxt,mSureTxt;
	@Override
	public void onCreateEqually(Bundle savedInstanceState) throws BaseException {
		super.onCreateEqually(savedInstanceState);
		setCustomContentView(R.layout.ui_pay_pop, this);
		showLeftIcon(false, R.drawable.navbar_back);
		showTitle(false, getString(R.string.detail));
		showRightTextView(false, null);
		
		// Must run after the content view is set so the window fills the width but wraps its
		// content height.
		getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		
		initView();
	}
	

	private void initView(){
		mCancelTxt = (TextView) findViewById(R.id.cancel);
		mSureTxt = (TextView) findViewById(R.id.queding);
		
		mCancelTxt.setOnClickListener(this);
		mSureTxt.setOnClickListener(this);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.queding:
			// Marks the chosen label by swapping the two text colours before moving on to the
			// result screen.
			mCancelTxt.setTextColor(getResources().getColor(R.color.producttitle));
			mSureTxt.setTextColor(getResources().getColor(R.color.background));
			Intent intent = new Intent();
			intent.setClass(this, ResultActivity.class);
			startActivity(intent);
			finish();
			break;
		case R.id.cancel:
			// Same colour swap in reverse for cancel, then the popup closes without starting
			// anything.
			mCancelTxt.setTextColor(getResources().getColor(R.color.background));
			mSureTxt.setTextColor(getResources().getColor(R.color.producttitle));
			finish();
			break;

		default:
			break;
		}
		
	}
}
