/*
 * Shows a subscription agreement whose HTML comes from the "xieyi" intent extra, rendering it in a
 * WebView with JavaScript enabled under a fixed title.
 */
package com.melberix.stock.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.melberix.stock.R;
import com.melberix.stock.exception.BaseException;

/**
 * 
 * @Description: 认购协议页面
 * 
 */
public class XieyiActivity extends BaseActivity {
	private WebView mXieyiWebView;
	private String mXieyi;

	@Override
	public void onCreateEqually(Bundle savedInstanceState) throws BaseException {
		super.onCreateEqually(savedInstanceState);
		setCustomContentView(R.layout.activity_xieyi, this);
		showLeftIcon(true, R.drawable.navbar_back);
		showTitle(true, "示例金融在线认购协议");
		// The right text view is shown but given an empty string, so it displays no text.
		showRightTextView(true, "");
		initData();
		initView();
	}
	
	@Override
	protected void onLeftTextViewClick() {
		// The left text view works as a back key by delegating to onBackPressed.
		super.onBackPressed();
	}
	
	private void initData(){
		Intent intent = getIntent();
		// Null if the caller passed no "xieyi" extra.
		mXieyi = intent.getStringExtra("xieyi");
	}

	private void initView(){
		mXieyiWebView = (WebView) findViewById(R.id.xieyi);
		//加载协议HTML内容
		mXieyiWebView.loadDataWithBaseURL(null, mXieyi, "text/html", "utf-8", null);
		//启用javascript
		mXieyiWebView.getSettings().setJavaScriptEnabled(true); 
		// A plain WebChromeClient lets the page's JavaScript dialogs such as alert appear, which a
		// WebView without one ignores.
		mXieyiWebView.setWebChromeClient(new WebChromeClient());
	}
}
