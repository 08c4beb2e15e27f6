/*
 * Shows one notice passed by the launching intent as a serializable "payload" extra: its title,
 * formatted creation time and description. initData reads the extra before initView fills the
 * three text views.
 */
package com.melberix.stock.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.melberix.stock.R;
import com.melberix.stock.exception.BaseException;
import com.melberix.stock.model.NoticePayload;
import com.melberix.stock.utils.Utils;

public class NoticeActivity extends BaseActivity{
	
	private TextView mNoticeTitleTextView;
	
	private TextView mTimeTextView;
	
	private TextView mDescriptionTextView;
	
	private NoticePayload mPayload;

	@Override
	public void onCreateEqually(Bundle savedInstanceState) throws BaseException {
		super.onCreateEqually(savedInstanceState);
		setCustomContentView(R.layout.activity_notice, this);
		showLeftIcon(true, R.drawable.navbar_back);
		// The right text view is made visible with empty text.
		showRightTextView(true, "");
		showTitle(true, "公告详情");
		initData();
		initView();
	}
	
	@Override
	protected void onLeftIconClick() {
		// The back icon behaves the same as a system back press.
		super.onBackPressed();
	}
	
	private void initData(){
		mPayload = (NoticePayload) getIntent().getSerializableExtra("payload");

	}
	
	private void initView(){
		mNoticeTitleTextView = (TextView) findViewById(R.id.title);
		mTimeTextView = (TextView) findViewById(R.id.time);
		mDescriptionTextView = (TextView) findViewById(R.id.description);
		// Each field is set only when the payload and that value are present; otherwise the view
		// keeps its layout text.
		if (mPayload != null && mPayload.getTitle() != null) {
			mNoticeTitleTextView.setText(mPayload.getTitle());
		}
		// A creation date of 0 counts as absent; any other value is formatted by
		// Utils.getNormalTime.
		if (mPayload != null && mPayload.getCreateDate() != 0L) {
			mTimeTextView.setText(Utils.getNormalTime(mPayload.getCreateDate()));
		}
		if (mPayload != null && mPayload.getDescription() != null) {
			mDescriptionTextView.setText(mPayload.getDescription());
		}
	}
}
