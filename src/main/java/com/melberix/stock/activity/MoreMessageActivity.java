/*
 * Shows one of three bundled HTML pages in a WebView, chosen by the "which" extra. initData sets
 * the title and the page name and must run before initView, which loads that page; the back icon
 * finishes the activity.
 */
package com.melberix.stock.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.melberix.stock.R;
import com.melberix.stock.exception.BaseException;

/**
 * 按传入的类型展示产品模式、平台介绍或关于我们的本地网页
 */

public class MoreMessageActivity extends BaseActivity {

	private WebView mWebView;
	private String mWhich;
	private String urlPath;

	@Override
	public void onCreateEqually(Bundle savedInstanceState) throws BaseException {
		super.onCreateEqually(savedInstanceState);
		setCustomContentView(R.layout.activity_more_message, this);
		initData();
		initView();
	}

	private void initData() {
		mWhich = getIntent().getStringExtra("which");
		// Only "product", "pingtai" and "about" are handled.
		if (mWhich.equals("product")) {
			showLeftIcon(true, R.drawable.navbar_back);
			showTitle(true, "产品模式");
			showRightTextView(false, null);
			urlPath="chanpinmoshi.html";
		} else if (mWhich.equals("pingtai")) {
			showLeftIcon(true, R.drawable.navbar_back);
			showTitle(true, "平台介绍");
			showRightTextView(false, null);
			urlPath="pingtaijieshao.html";
		} else if (mWhich.equals("about")) {
			showLeftIcon(true, R.drawable.navbar_back);
			showTitle(true, "关于我们");
			showRightTextView(false, null);
			urlPath="aboutus.html";
		}

	}

	private void initView() {
		mWebView = (WebView) findViewById(R.id.webview);
		mWebView.getSettings();
		mWebView.setHapticFeedbackEnabled(false);
		// Registers this activity with page JavaScript under the name android.
		mWebView.addJavascriptInterface(this, "android");
		mWebView.requestFocus();
		mWebView.loadUrl("file:///android_asset/"+urlPath);
	}
	
	@Override
	protected void onLeftIconClick() {
		finish();
	}

}
