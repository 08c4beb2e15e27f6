/*
 * Lists the signed-in user's orders in an expandable pull-to-refresh list, with a popup that
 * filters by payment state and per-order pay and cancel actions. The list's refresh and load-more
 * callbacks set mPageNumber and call sendGetOrderRequest, which sends mPaymethod as the filter.
 * The popup's items set that filter, reset to the first page and restart the refresh. Pay opens
 * PayActivity with the order number, and cancel posts a cancel request that restarts the refresh
 * when the returned state is "Successful". The popup is dismissed after each order-list response
 * and when the activity is destroyed.
 */
package com.melberix.stock.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.melberix.stock.R;
import com.melberix.stock.constants.Constants;
import com.melberix.stock.adapter.MyDealAdapter;
import com.melberix.stock.application.SApplication;
import com.melberix.stock.communication.RequestParamsHelper;
import com.melberix.stock.component.XExpandableListView;
import com.melberix.stock.exception.BaseException;
import com.melberix.stock.model.MyDealResponse;
import com.melberix.stock.model.User;
import com.melberix.stock.utils.Utils;

public class MyDealActivity extends BaseActivity implements View.OnClickListener,
		MyDealAdapter.PayClickListener, MyDealAdapter.CancleClickListener, XExpandableListView.IXListViewListener {

	private MyDealAdapter mDealAdapter;

	private PopupWindow mPopWindow;

	private User mUser;

	private View mPopWindowView;

	private TextView mWeizhifuTextView;

	private TextView mCancelTextView;

	private TextView mCompleteTextView;

	private TextView mNoResultTextView;

	private XExpandableListView mMyDealList;

	/**
	 * One-based page sent with the order request; page 1 replaces the adapter data and later pages
	 * append.
	 */
	private int mPageNumber = 1;

	/**
	 * Payment-state filter sent with every order request; it stays null until a popup item is
	 * chosen, so the first loads send null.
	 */
	private String mPaymethod = null;

	@Override
	public void onCreateEqually(Bundle savedInstanceState) throws BaseException {
		super.onCreateEqually(savedInstanceState);
		setCustomContentView(R.layout.activity_mydeal, this);
		showLeftIcon(true, R.drawable.navbar_back);
		showTitle(true, getString(R.string.mybid));
		showRightTextView(true, getString(R.string.classify));
		// initData runs first because initView reads mUser to set the pull options and decide
		// whether to load.
		initData();
		initView();
	}

	@Override
	protected void onLeftIconClick() {
		finish();
	}

	@Override
	public void onResumeEqually() throws BaseException {
		super.onResumeEqually();
	}

	@Override
	public void onDestroyEqually() throws BaseException {
		super.onDestroyEqually();
		// Closes any filter popup still open when the screen is destroyed, and clears the
		// reference so a repeat call does nothing.
		dismissPopWindow();
	}

	@Override
	protected void onRightTextViewClick() {
		// The filter menu opens only for a signed-in user, since each choice sends a request built
		// from mUser's credentials.
		if (mUser != null) {
			showRightPopMenu(mRightTextView);
		}
	}

	private void initView() {
		mNoResultTextView = (TextView) findViewById(R.id.noresult);
		mMyDealList = (XExpandableListView) findViewById(R.id.mydeal);
		mDealAdapter = new MyDealAdapter(this);
		mMyDealList.setGroupIndicator(null);
		mMyDealList.setPullRefreshEnable(mUser != null);
		// Load-more starts enabled here for a signed-in user, but the success handler disables it
		// after the first non-empty page.
		mMyDealList.setPullLoadEnable(mUser != null);
		mDealAdapter.setPayClickListener(this);
		mDealAdapter.setCancleClickListner(this);
		mMyDealList.setXListViewListener(this);
		mMyDealList.setAdapter(mDealAdapter);
		if (mUser == null) {
			Toast.makeText(getApplicationContext(), "请先登录", Toast.LENGTH_SHORT).show();
		} else {
			mMyDealList.startRefresh();
		}
	}

	private void initData() {
		mUser = ((SApplication) getApplicationContext()).getCurrentUser();
	}

	/**
	 * Each call inflates a new popup view and window and rebinds the three filter items to this
	 * activity's onClick.
	 */
	private void showRightPopMenu(View v) {
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mPopWindowView = inflater.inflate(R.layout.ui_mydeal_right_pop,
				null, false);
		mPopWindow = new PopupWindow(mPopWindowView,
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, true);
		// The focusable flag above and a non-null background let a tap outside the popup, or back,
		// dismiss it.
		mPopWindow.setBackgroundDrawable(new BitmapDrawable());
		// Anchored at the top right, 10 px in from the edge and a tenth of the screen height plus
		// 20 px down; for example, a 1920 px tall screen gives 212 px.
		mPopWindow.showAtLocation(v, Gravity.RIGHT | Gravity.TOP, 10,
				Utils.getScreenHeight(this) / 10 + 20);
		mWeizhifuTextView = (TextView) mPopWindowView
				.findViewById(R.id.weizhifu);
		mCancelTextView = (TextView) mPopWindowView.findViewById(R.id.quxiao);
		mCompleteTextView = (TextView) mPopWindowView.findViewById(R.id.wancheng);
		mWeizhifuTextView.setOnClickListener(this);
		mCancelTextView.setOnClickListener(this);
		mCompleteTextView.setOnClickListener(this);
	}

	private void dismissPopWindow() {
		if (mPopWindow != null) {
			mPopWindow.dismiss();
			mPopWindow = null;
		}
	}

	@Override
	public void payClickListener(int groupPosition) {
		Intent ordersDetailIntent = new Intent();
		ordersDetailIntent.putExtra("orderno", mDealAdapter.getGroup(
				groupPosition).getOrderno());
		ordersDetailIntent.setClass(MyDealActivity.this, PayActivity.class);
		startActivity(ordersDetailIntent);
	}

	@Override
	public void cancleClickListner(int groupPosition) {
		// Sends the cancel request for the tapped order; the list reloads only if the server
		// reports success.
		sendCancleOrderRequest(mDealAdapter.getGroup(groupPosition).getOrderno());
	}

	@Override
	public void onClick(View v) {
		// Filter the order list by payment state: unpaid, completed or cancelled
		switch (v.getId()) {
		// Every filter case resets to the first page so the filtered result replaces the list
		// instead of being appended.
		case R.id.weizhifu:
			mPageNumber = 1;
			mPaymethod = "0";
			mMyDealList.startRefresh();
			break;
		case R.id.wancheng:
			mPageNumber = 1;
			mPaymethod = "2";
			mMyDealList.startRefresh();
			break;
		case R.id.quxiao:
			mPageNumber = 1;
			mPaymethod = "3";
			mMyDealList.startRefresh();
			break;
		}
	}

	private void sendGetOrderRequest() {
		AsyncHttpClient client = new AsyncHttpClient();
		// The request carries the current filter, a fixed 1000 argument and the current page, plus
		// credentials and app version.
		client.post(
				this,
				Constants.REQUEST_LIST,
				RequestParamsHelper.getOrderParams(
						Constants.ORDER_LIST_METHOD,
						Constants.VERSION_1_0, mUser.getUsername(),
						mUser.getPassword(), mUser.getCustomerno(),
						mPaymethod, 1000, mPageNumber, Utils
								.getVersionName(MyDealActivity.this)),
				new BaseHttpResponseHandler<MyDealResponse>(
						MyDealResponse.class) {

					@Override
					protected void onSuccess(int statusCode,
							final MyDealResponse baseObject) {
						super.onSuccess(statusCode, baseObject);
						// The filter popup is closed once results arrive; both error handlers
						// below close it as well.
						dismissPopWindow();
						mMyDealList.stopLoadMore();
						mMyDealList.stopRefresh();
						if (baseObject.getPayload() != null) {
							if (baseObject.getPayload().getItems() != null
									&& baseObject.getPayload().getItems().size() > 0) {
								// Load-more is turned off after any non-empty page.
								mMyDealList.setPullLoadEnable(false);
								mNoResultTextView.setVisibility(View.GONE);
								if (mPageNumber == 1) {
									mDealAdapter.setListData(baseObject
											.getPayload().getItems());
								} else {
									mDealAdapter.addListData(baseObject
											.getPayload().getItems());
								}
							} else {
								// An empty or null item list shows the no-result view and clears
								// the adapter on any page.
								mNoResultTextView.setVisibility(View.VISIBLE);
								mDealAdapter.clearListData();
								Toast.makeText(getApplicationContext(),
										"没有找到符合条件的数据", Toast.LENGTH_SHORT).show();
							}
						} else {
							// With no payload, only a first-page request clears the list; later
							// pages keep what is shown.
							if (mPageNumber == 1) {
								mDealAdapter.clearListData();
							}
						}
					}

					@Override
					public void onHttpError(int errorNo, String strMsg) {
						super.onHttpError(errorNo, strMsg);
						dismissPopWindow();
					}

					@Override
					public void onErrorCodeError(int errorCode, String errorMsg) {
						super.onErrorCodeError(errorCode, errorMsg);
						dismissPopWindow();
					}

				});
	}

	private void sendCancleOrderRequest(String orderno) {
		AsyncHttpClient client = new AsyncHttpClient();
		client.post(
				this,
				Constants.REQUEST_LIST,
				RequestParamsHelper.getCancleOrderParams(
						Constants.CANCLE_ORDER_METHOD,
						Constants.VERSION_1_0, mUser.getUsername(),
						mUser.getPassword(), mUser.getCustomerno(), orderno,
						Utils.getVersionName(MyDealActivity.this)),
				new BaseHttpResponseHandler<MyDealResponse>(
						MyDealResponse.class) {

					@Override
					protected void onSuccess(int statusCode,
							final MyDealResponse baseObject) {
						super.onSuccess(statusCode, baseObject);
						// Only a state equal to "Successful" reloads the list; any other state
						// leaves it unchanged.
						if (baseObject.getState().equals("Successful")) {
							mMyDealList.startRefresh();
						}
					}

					@Override
					public void onHttpError(int errorNo, String strMsg) {
						super.onHttpError(errorNo, strMsg);
					}

					@Override
					public void onErrorCodeError(int errorCode, String errorMsg) {
						super.onErrorCodeError(errorCode, errorMsg);
					}

				});
	}

	@Override
	public void onRefresh() {
		// Resets the page but keeps mPaymethod, so pulling to refresh stays within the chosen
		// filter.
		mPageNumber = 1;
		sendGetOrderRequest();
	}

	@Override
	public void onLoadMore() {
		// The next page is requested with the same filter as the current list.
		mPageNumber += 1;
		sendGetOrderRequest();
	}
}
