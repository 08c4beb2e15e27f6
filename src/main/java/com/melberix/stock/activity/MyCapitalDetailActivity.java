/*
 * Shows the signed-in user's capital records in a pull-to-refresh list, loaded one page at a time
 * from the server. onCreateEqually reads the current user, and initView wires the adapter and list
 * listener and starts a refresh only when a user exists. The list's onRefresh and onLoadMore
 * callbacks set mPageIndex and call sendCapitalInfoRequest. The response handler replaces or
 * appends adapter data, toggles the no-result view and stores the adapter's list in the
 * application object. Without a user, a login toast is shown and pull-to-refresh is disabled.
 */
package com.melberix.stock.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.melberix.stock.R;
import com.melberix.stock.constants.Constants;
import com.melberix.stock.adapter.MyCapitalAdapter;
import com.melberix.stock.application.SApplication;
import com.melberix.stock.communication.RequestParamsHelper;
import com.melberix.stock.component.XListView;
import com.melberix.stock.exception.BaseException;
import com.melberix.stock.model.CapitalInfoItem;
import com.melberix.stock.model.CapitalInfoResponse;
import com.melberix.stock.model.User;
import com.melberix.stock.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MyCapitalDetailActivity extends BaseActivity implements XListView.IXListViewListener {

	private XListView mCapicalListView;

	private MyCapitalAdapter mAdapter;

	private User mUser;
	
	private TextView mNoResultTextView;

	/**
	 * One-based page sent with each request; onRefresh resets it to 1 and onLoadMore increments
	 * it, and page 1 replaces the adapter data while later pages append.
	 */
	private int mPageIndex = 1;

	private List<CapitalInfoItem> mCapitalInfoItems = new ArrayList<CapitalInfoItem>();

	@Override
	public void onCreateEqually(Bundle savedInstanceState) throws BaseException {
		super.onCreateEqually(savedInstanceState);
		setCustomContentView(R.layout.activity_mycapital, this);
		showLeftIcon(true, R.drawable.navbar_back);
		showTitle(true, getString(R.string.mycapital));
		showRightTextView(false, null);
		// initData must run first, because initView reads mUser to decide whether pull-to-refresh
		// is enabled and whether to start loading.
		initData();
		initView();
	}

	@Override
	protected void onLeftIconClick() {
		finish();
	}

	private void initData() {
		mUser = ((SApplication) getApplicationContext()).getCurrentUser();
	}

	private void initView() {
		mNoResultTextView = (TextView) findViewById(R.id.noresult);
		mCapicalListView = (XListView) findViewById(R.id.mycapital_list);
		mAdapter = new MyCapitalAdapter(this);
		mCapicalListView.setPullRefreshEnable(mUser != null);
		// Load-more starts disabled, and the success handler disables it again after every
		// non-empty page.
		mCapicalListView.setPullLoadEnable(false);
		mCapitalInfoItems = ((SApplication) getApplicationContext()).getCapitalLists();
		mCapicalListView.setAdapter(mAdapter);
		mCapicalListView.setXListViewListener(this);
		if (mUser == null) {
			Toast.makeText(getApplicationContext(), "请先登录", Toast.LENGTH_SHORT).show();
		} else {
			// Only reached when mUser is non-null, which sendCapitalInfoRequest needs because it
			// reads the user's credentials and customer number.
			mCapicalListView.startRefresh();
		}
	}

	private void sendCapitalInfoRequest() {
		AsyncHttpClient client = new AsyncHttpClient();
		// Posts the user's credentials, customer number, current page and app version; onSuccess
		// receives the body already parsed into a CapitalInfoResponse.
		client.post(
				this,
				Constants.REQUEST_LIST,
				RequestParamsHelper.getCapitalInfoParams(Constants.CAPITAL_INFO_METHOD, Constants.VERSION_1_0,
						mUser.getUsername(), mUser.getPassword(), mUser.getCustomerno(), mPageIndex,
						Utils.getVersionName(this)), new BaseHttpResponseHandler<CapitalInfoResponse>(
						CapitalInfoResponse.class) {

					@Override
					protected void onSuccess(int statusCode, final CapitalInfoResponse baseObject) {
						super.onSuccess(statusCode, baseObject);
						// Both indicators are stopped before the payload is checked, so the list
						// leaves its loading state whatever the response holds.
						mCapicalListView.stopRefresh();
						mCapicalListView.stopLoadMore();
						// When a payload exists, the adapter's resulting list, possibly now empty,
						// is afterwards written back to the application.
						if (baseObject.getPayload() != null) {
							if (baseObject.getPayload().getItems() != null
									&& baseObject.getPayload().getItems().size() > 0) {
								mCapicalListView.setPullLoadEnable(false);
								mNoResultTextView.setVisibility(View.GONE);
								// Example: after a refresh mPageIndex is 1 and the items replace
								// the list; after one load-more it is 2 and they are appended.
								if (mPageIndex == 1) {
									mAdapter.setListData(baseObject.getPayload().getItems());
								} else {
									mAdapter.addListData(baseObject.getPayload().getItems());
								}
							} else {
								// A null or empty item list clears the adapter on any page, not
								// just the first.
								mAdapter.clearListData();
								mNoResultTextView.setVisibility(View.VISIBLE);
								Toast.makeText(getApplicationContext(), "没有找到符合条件的数据", Toast.LENGTH_SHORT).show();
							}
							((SApplication) getApplicationContext()).setCapitalLists(mAdapter.getListData());
						} else {
							// With no payload at all, only a first-page request clears the list
							// and deletes the application's stored list; later pages keep what is
							// shown.
							if (mPageIndex == 1) {
								mAdapter.clearListData();
								((SApplication) getApplicationContext()).delCapitalLists();
								Toast.makeText(getApplicationContext(), "没有找到符合条件的数据", Toast.LENGTH_SHORT).show();
							}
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
		// A refresh always restarts from the first page, so its result replaces the list.
		mPageIndex = 1;
		sendCapitalInfoRequest();
	}

	@Override
	public void onLoadMore() {
		mPageIndex += 1;
		sendCapitalInfoRequest();
	}
}
