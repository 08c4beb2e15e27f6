/*
 * Shows the signed-in user's held products in a pull-to-refresh list with a header showing a
 * total. initData reads the current user, then initView adds the header, wires the adapter and
 * listener and starts a refresh only when a user exists. onRefresh and onLoadMore set mPageIndex
 * and call sendMyProductRequest. On success, the header total comes from the first item, and the
 * items replace or append to the adapter.
 */
package com.melberix.stock.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.melberix.stock.R;
import com.melberix.stock.constants.Constants;
import com.melberix.stock.adapter.MyProductAdapter;
import com.melberix.stock.application.SApplication;
import com.melberix.stock.communication.RequestParamsHelper;
import com.melberix.stock.component.XListView;
import com.melberix.stock.exception.BaseException;
import com.melberix.stock.model.MyProductResponse;
import com.melberix.stock.model.User;
import com.melberix.stock.utils.Utils;

public class MyProductActivity extends BaseActivity implements XListView.IXListViewListener {

	private XListView mMyProductList;

	private MyProductAdapter mAdapter;

	private View mHeaderView;

	private LayoutInflater mInflater;

	private TextView mHeaderTotalPriceTextView;

	private User mUser;

	private TextView mNoResultTextView;

	private int mPageIndex = 1;

	@Override
	public void onCreateEqually(Bundle savedInstanceState) throws BaseException {
		super.onCreateEqually(savedInstanceState);
		setCustomContentView(R.layout.activity_myproduct, this);
		// The inflater must exist before initView, because getHeaderView uses it.
		mInflater = LayoutInflater.from(this);
		showLeftIcon(true, R.drawable.navbar_back);
		showTitle(true, getString(R.string.my_product));
		showRightTextView(false, null);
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
		mMyProductList = (XListView) findViewById(R.id.myproduct_list);
		mAdapter = new MyProductAdapter(this);
		// getHeaderView also stores the total-price view that setHeaderPrice writes to after each
		// successful load.
		mMyProductList.addHeaderView(getHeaderView());
		mMyProductList.setDivider(null);
		mMyProductList.setPullRefreshEnable(mUser != null);
		mMyProductList.setPullLoadEnable(false);
		mMyProductList.setXListViewListener(this);
		mMyProductList.setAdapter(mAdapter);
		if (mUser == null) {
			Toast.makeText(getApplicationContext(), "请先登录", Toast.LENGTH_SHORT).show();
		} else {
			mMyProductList.startRefresh();
		}

	}

	private View getHeaderView() {
		mHeaderView = mInflater.inflate(R.layout.ui_myproduct_header, null);
		mHeaderTotalPriceTextView = (TextView) mHeaderView.findViewById(R.id.total_price);
		return mHeaderView;
	}

	/**
	 * The server's total string is shown after formatting by Utils.priceFormat.
	 */
	private void setHeaderPrice(String price) {
		mHeaderTotalPriceTextView.setText(Utils.priceFormat(price));
	}

	private void sendMyProductRequest() {
		AsyncHttpClient client = new AsyncHttpClient();
		client.post(
				this,
				Constants.REQUEST_LIST,
				RequestParamsHelper.getBondholdParams(Constants.MY_PRODUCT_METHOD,
						Constants.VERSION_1_0, mUser.getUsername(), mUser.getPassword(), mPageIndex + "", "1000", mUser.getCustomerno(),
						Utils.getVersionName(this)), new BaseHttpResponseHandler<MyProductResponse>(
						MyProductResponse.class) {

					@Override
					protected void onSuccess(int statusCode, final MyProductResponse baseObject) {
						super.onSuccess(statusCode, baseObject);
						mMyProductList.stopRefresh();
						mMyProductList.stopLoadMore();
						if (baseObject.getPayload() != null) {
							if (baseObject.getPayload().getItems() != null
									&& baseObject.getPayload().getItems().size() > 0) {
								mMyProductList.setPullLoadEnable(false);
								mNoResultTextView.setVisibility(View.GONE);
								// Only the first item's bondtotal is read for the header; other
								// items' values are not used.
								setHeaderPrice(baseObject.getPayload().getItems().get(0)
										.getBondtotal());
								// Page 1 replaces the list and later pages append.
								if (mPageIndex == 1) {
									mAdapter.setListData(baseObject.getPayload().getItems());
								} else {
									mAdapter.addListData(baseObject.getPayload().getItems());
								}
							} else {
								// An empty or null item list clears the adapter on any page; the
								// header keeps the total from the last non-empty load.
								mAdapter.clearListData();
								mNoResultTextView.setVisibility(View.VISIBLE);
								Toast.makeText(getApplicationContext(), "没有找到符合条件的数据",
										Toast.LENGTH_SHORT).show();
							}
						} else {
							// With no payload, only a first-page request clears the list.
							if (mPageIndex == 1) {
								mAdapter.clearListData();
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
		// A refresh restarts from the first page, so its result replaces the list.
		mPageIndex = 1;
		sendMyProductRequest();
	}

	@Override
	public void onLoadMore() {
		// Advances to the next page, whose items are appended on success.
		mPageIndex += 1;
		sendMyProductRequest();
	}
}
