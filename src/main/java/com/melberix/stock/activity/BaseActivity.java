/*
 * Base screen for the activities. Each lifecycle override calls the framework method and then an
 * empty or minimal *Equally hook. Any exception from a hook goes to handleException, which only
 * prints the stack trace, so subclasses override the hooks rather than the lifecycle methods.
 * onCreate registers the activity with SApplication and builds a shared layout: a title bar plus a
 * content frame that subclasses fill through setCustomContentView and configure with the show*
 * methods. Stop and start times are shared through SApplication. If more than 600000 ms (10
 * minutes) pass between a stop and the next start while a user is logged in, the user is deleted
 * and LoginActivity is opened.
 */
package com.melberix.stock.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.melberix.stock.R;
import com.melberix.stock.application.SApplication;
import com.melberix.stock.communication.CustomHttpResponseHandler;
import com.melberix.stock.exception.BaseException;
import com.melberix.stock.utils.LogTool;
import com.melberix.stock.utils.Utils;

public class BaseActivity extends FragmentActivity {
	protected static final String TAG = "BaseActivity";
	protected LinearLayout mBaseLayout;
	protected LinearLayout mTitleLayout;
	protected LinearLayout mLeftTitleLayout;
	protected FrameLayout mContentLayout;
	protected LayoutInflater mLayoutInflater;
	protected TextView mTitleTextView;
	protected TextView mRightTextView;
	protected TextView mLeftTextView;
	protected Context mContext;
	protected ImageView mLeftIconImageView;
	protected ImageView mRightIconImageView;
	public String mBaseToken;
	protected Dialog mProgressDialog;
	/**
	 * Zero means this instance has not stopped yet; onStart then falls back to the app-wide stop
	 * time.
	 */
	private long mStopTime = 0;
	private long mStartTime = 0;

	public void onCreateEqually(Bundle savedInstanceState) throws BaseException {
		// Subclasses that override this hook must call super, or mProgressDialog stays null and
		// showProgress does nothing.
		mProgressDialog = Utils.createProgressDialog(this);
	}

	public void onDestroyEqually() throws BaseException {

	}

	public void onPauseEqually() throws BaseException {

	}

	public void onRestartEqually() throws BaseException {

	}

	public void onResumeEqually() throws BaseException {

	}

	public void onStartEqually() throws BaseException {

	}

	public void onStopEqually() throws BaseException {

	}

	public void onActivityResultEqually(int requestCode, int resultCode, Intent data)
			throws BaseException {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SApplication.getInstance().addActivity(this);
		// Must come before initTitleContent's setContentView; Android rejects window features
		// requested after content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		mLayoutInflater = LayoutInflater.from(this);
		initTitleContent();
		// Hook failures are swallowed here, so the activity keeps running with whatever the hook
		// set up before it threw.
		try {
			onCreateEqually(savedInstanceState);
		} catch (BaseException e) {
			handleException(e);
		} catch (Exception e) {
			handleException(e);
		}
	}

	@Override
	protected void onDestroy() {
		try {
			// Runs before the activity is unregistered and before super.onDestroy, so subclasses
			// still see a live activity.
			onDestroyEqually();
		} catch (BaseException e) {
			handleException(e);
		} catch (Exception e) {
			handleException(e);
		}
		SApplication.getInstance().removeActivity(this);
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Reports the pause to the analytics agent before the subclass hook runs.
		MobclickAgent.onPause(this);
		try {
			onPauseEqually();
		} catch (BaseException e) {
			handleException(e);
		} catch (Exception e) {
			handleException(e);
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		try {
			onRestartEqually();
		} catch (BaseException e) {
			handleException(e);
		} catch (Exception e) {
			handleException(e);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		try {
			onResumeEqually();
		} catch (BaseException e) {
			handleException(e);
		} catch (Exception e) {
			handleException(e);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		mStartTime = System.currentTimeMillis();
		LogTool.i(TAG, "stopTime1 = "+Utils.getNormalTime(mStopTime));
		// A fresh instance has no stop time of its own, so it uses the last stop recorded by any
		// activity via SApplication.
		if (mStopTime == 0) {
			mStopTime = ((SApplication)getApplicationContext()).getStopTime();
		}
		LogTool.i(TAG, "stopTime2 = "+Utils.getNormalTime(mStopTime));
		LogTool.i(TAG, "startTime = "+Utils.getNormalTime(mStartTime));
		
		// Example: stopped at 1000000 and started at 1700000 gives 700000 > 600000, so with a
		// current user present the user is deleted and login opens. A gap of 500000 does nothing.
		// This activity is not finished, and onStartEqually still runs afterwards.
		if (mStopTime != 0 && mStartTime - mStopTime > 600000 && ((SApplication)getApplicationContext()).getCurrentUser()!=null) {
			((SApplication)getApplicationContext()).delUser();
			Intent mIntent = new Intent();
			mIntent.putExtra("from", "homeActivity");
			mIntent.putExtra("isShowName", true);
			mIntent.setClass(getApplicationContext(), LoginActivity.class);
			startActivity(mIntent);
		}
		try {
			onStartEqually();
		} catch (BaseException e) {
			handleException(e);
		} catch (Exception e) {
			handleException(e);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		mStopTime = System.currentTimeMillis();
		((SApplication)getApplicationContext()).setStopTime(mStopTime);
		LogTool.i(TAG, "stopTime = "+Utils.getNormalTime(mStopTime));
		try {
			onStopEqually();
		} catch (BaseException e) {
			handleException(e);
		} catch (Exception e) {
			handleException(e);
		}
	}

	/* 初始化通用标题栏框架 */
	protected void initTitleContent() {
		// Replaces any earlier content with the container; the title views below are looked up
		// inside the inflated common title.
		setContentView(R.layout.ui_baselayout_container);

		mBaseLayout = (LinearLayout) findViewById(R.id.base_ll);

		mTitleLayout = (LinearLayout) findViewById(R.id.title_container);
		mTitleLayout.addView(mLayoutInflater.inflate(
				R.layout.ui_common_title, null));

		mTitleTextView = (TextView) mTitleLayout
				.findViewById(R.id.title_title);

		mLeftTitleLayout = (LinearLayout) mTitleLayout
				.findViewById(R.id.left_layout);
		// Each clickable title view gets its own listener instance; they all dispatch by view id.
		mLeftTitleLayout.setOnClickListener(new OnTitleClickListener());

		mLeftIconImageView = (ImageView) mTitleLayout
				.findViewById(R.id.title_left_icon);
		mLeftIconImageView.setOnClickListener(new OnTitleClickListener());

		mRightIconImageView = (ImageView) mTitleLayout
				.findViewById(R.id.title_right_icon);
		mRightIconImageView.setOnClickListener(new OnTitleClickListener());

		mRightTextView = (TextView) mTitleLayout
				.findViewById(R.id.title_right_txt);
		mRightTextView.setOnClickListener(new OnTitleClickListener());
		
		mLeftTextView = (TextView) mTitleLayout
				.findViewById(R.id.title_left_txt);
		mLeftTextView.setOnClickListener(new OnTitleClickListener());

		mContentLayout = (FrameLayout) findViewById(R.id.content_container);

	}

	/* 其他界面的ActivityResult的回调函数 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		try {
			onActivityResultEqually(requestCode, resultCode, data);
		} catch (BaseException e) {
			handleException(e);
		} catch (Exception e) {
			handleException(e);
		}
	}

	/* 点击响应 */
	class OnTitleClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Ids not listed fall through to default and are ignored; the target methods are empty
			// until a subclass overrides them.
			switch (v.getId()) {
			case R.id.left_layout:
				onLeftLayoutViewClick();
				break;
			case R.id.title_left_icon:
				onLeftIconClick();
				break;
			case R.id.title_left_txt:
				onLeftTextViewClick();
				break;
			case R.id.title_right_icon:
				onRightIconClick();
				break;
			case R.id.title_right_txt:
				onRightTextViewClick();
				break;
			default:
				break;
			}
		}

	}

	/* 标题栏左侧容器 */
	protected void onLeftLayoutViewClick() {

	}

	/* 标题栏左侧文本框 */
	protected void onLeftTextViewClick() {

	}

	/* 标题栏右侧文本框 */
	protected void onRightTextViewClick() {

	}

	/* 标题栏左侧 小图标 */
	protected void onLeftIconClick() {

	}

	/* 标题右侧 小图标 */
	protected void onRightIconClick() {

	}
	

	/**
	 * Each outcome calls super first, then dismisses the progress dialog; both error paths also
	 * show a long toast.
	 */
	public class BaseHttpResponseHandler<T> extends
			CustomHttpResponseHandler<T> {

		public BaseHttpResponseHandler(Class<T> entityClass) {
			super(entityClass);
		}

		@Override
		protected void onSuccess(int statusCode, T t) {
			super.onSuccess(statusCode, t);

			dissmissProgress();
		}

		@Override
		public void onErrorCodeError(int errorCode, String errorMsg) {
			super.onErrorCodeError(errorCode, errorMsg);
			dissmissProgress();
			Toast.makeText(BaseActivity.this, errorMsg, Toast.LENGTH_LONG).show();
		}

		@Override
		public void onHttpError(int errorCode, String errorMsg) {
			super.onHttpError(errorCode, errorMsg);
			dissmissProgress();
			// The HTTP error code and message are ignored here; the same fixed text is always
			// shown.
			Toast.makeText(BaseActivity.this, "网络不给力", Toast.LENGTH_LONG).show();
		}

	}

	public void handleException(Exception e) {
		// The only handling applied to exceptions caught from the lifecycle hooks.
		e.printStackTrace();
	}

	public void showProgress() {
		if (mProgressDialog != null) {
			mProgressDialog.show();
		}
	}

	public void dissmissProgress() {
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
		}
	}

	public void destroyProgress() {
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
			// After this, showProgress and dissmissProgress are no-ops, because both check for
			// null.
			mProgressDialog = null;
		}
	}

	/* 显示 标题 的隐藏 */
	public void showTitleLayout(boolean states) {
		if (states) {
			mTitleLayout.setVisibility(View.VISIBLE);
		} else {
			mTitleLayout.setVisibility(View.GONE);
		}
	}

	/* 设置 自定义内容 */
	protected void setCustomContentView(int mLayout, Context context) {
		// Adds to the content frame without removing existing children; context is stored in
		// mContext for subclasses.
		mContentLayout.addView(mLayoutInflater.inflate(mLayout, null));
		mContext = context;
	}

	protected void setCustomContentView(View mLayout, Context context) {
		mContentLayout.addView(mLayout);
		mContext = context;
	}

	/* 显示标题内容 隐藏标题 */
	public void showTitle(boolean states, String msg) {
		// The text is set even when the title bar is being hidden.
		mTitleTextView.setText(msg);
		if (states) {
			showTitleLayout(states);
			mTitleLayout.setVisibility(View.VISIBLE);
		} else {
			mTitleLayout.setVisibility(View.GONE);
		}
	}

	/* 右侧图标显示 */
	public void showRightIcon(boolean states, int rid) {
		// Showing the right icon hides the right text, but hiding it uses GONE. The right text is
		// hidden with INVISIBLE, which keeps its space.
		mRightIconImageView.setImageResource(rid);
		if (states) {
			mRightIconImageView.setVisibility(View.VISIBLE);
			mRightTextView.setVisibility(View.GONE);
		} else {
			mRightIconImageView.setVisibility(View.GONE);
		}
	}

	/* 右侧文本显示 */
	public void showRightTextView(boolean states ,String msg) {
		mRightTextView.setText(msg);
		if (states) {
			mRightTextView.setVisibility(View.VISIBLE);
			mRightIconImageView.setVisibility(View.GONE);
		} else {
			mRightTextView.setVisibility(View.INVISIBLE);
		}
	}

	/* 左侧图标显示 */
	public void showLeftIcon(boolean states, int rid) {
		mLeftIconImageView.setImageResource(rid);
		// Unlike showLeftTextView, showing this icon does not hide the left text.
		if (states) {
			mLeftIconImageView.setVisibility(View.VISIBLE);
		} else {
			mLeftIconImageView.setVisibility(View.GONE);
		}
	}

	/* 左侧文本显示 */
	public void showLeftTextView(boolean states,String msg) {
		mLeftTextView.setText(msg);
		if (states) {
			mLeftTextView.setVisibility(View.VISIBLE);
			mLeftIconImageView.setVisibility(View.GONE);
		} else {
			mLeftTextView.setVisibility(View.INVISIBLE);
		}
	}
	
	/************************ 通用键盘操作方式 ========= start===============*/
	public void onBackgroundHideKeyboardClick(View v) {
		// Public with a View parameter, so it can serve as a layout onClick target; v is unused,
		// so callers may pass null.
		Utils.hideIputMethord(this);
	}
	
	/************************ 通用键盘操作方式 ========= end===============*/

}
