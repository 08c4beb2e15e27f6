/*
 * Shows an introduction for one product type, chosen by the "type" string extra. One of four codes
 * picks both the title and the description text; any other code leaves both unset. The invest
 * label relaunches HomeActivity as the root of a new task, carrying the type and an isFromType
 * flag.
 */
package com.melberix.stock.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melberix.stock.R;
import com.melberix.stock.exception.BaseException;

/**
 * 产品类型介绍界面
 * 
 */
public class ProductTypeDetailActivity extends BaseActivity {

	private String mProductType;
	private TextView mTypeDetailTextView, mTouziTextView;

	@Override
	public void onCreateEqually(Bundle savedInstanceState) throws BaseException {
		super.onCreateEqually(savedInstanceState);
		setCustomContentView(R.layout.activity_type_detail, this);

		showLeftIcon(true, R.drawable.navbar_back);
		showRightTextView(true, "");
		// initData must run before initView, because initView reads mProductType, which initData
		// sets.
		initData();
		initView();
	}

	private void initData() {
		// The "type" extra must be present, since equals is called on it directly.
		mProductType = getIntent().getStringExtra("type");
		if (mProductType.equals("pc003")) {
			showTitle(true, "小微债");
		} else if (mProductType.equals("pc001")) {
			showTitle(true, "贷易宝");
		}else if(mProductType.equals("pc004")){
			showTitle(true, "建设小微债");
		}else if(mProductType.equals("pc002")){
			showTitle(true, "私募产品");
		}

	}

	private void initView() {
		mTypeDetailTextView = (TextView) findViewById(R.id.type_detail);
		mTouziTextView = (TextView) findViewById(R.id.touzi);

		// Uses the same four codes as initData, here to choose the description string.
		if (mProductType.equals("pc003")) {
			mTypeDetailTextView
					.setText(getString(R.string.xiaoweizhai_detail));
		} else if (mProductType.equals("pc001")) {
			mTypeDetailTextView
					.setText(getString(R.string.daiyibao_detail));
		}else if(mProductType.equals("pc004")){
			mTypeDetailTextView
			.setText(getString(R.string.jianshe_detail));
		}else if(mProductType.equals("pc002")){
			mTypeDetailTextView
			.setText(getString(R.string.simu_detail));
		}

		mTouziTextView.setOnClickListener(touziClickListener);
	}

	private View.OnClickListener touziClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			// CLEAR_TASK with NEW_TASK clears the current task so HomeActivity becomes its new
			// root, dropping this screen and those beneath it.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
			// Forwards the product type together with isFromType set to true.
			intent.putExtra("type", mProductType);
			intent.putExtra("isFromType", true);
			intent.setClass(getApplicationContext(), HomeActivity.class);
			startActivity(intent);
		}

	};

}
