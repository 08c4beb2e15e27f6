/*
 * Shows an order payment screen. On creation it reads the order number from the launching intent
 * and the current user from the application, then fires two independent POSTs: one for the order's
 * details and one for the account's available balance. Their handlers fill mDealItem and mKy. The
 * confirm button needs both before it compares balance with the order amount and sends the pay
 * request with the DES-encrypted trade password. The recharge link opens a screen for result and
 * reloads the balance when it returns OK, and a successful payment closes this screen.
 */
package com.melberix.stock.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.melberix.stock.R;
import com.melberix.stock.constants.Constants;
import com.melberix.stock.application.SApplication;
import com.melberix.stock.communication.RequestParamsHelper;
import com.melberix.stock.exception.BaseException;
import com.melberix.stock.model.AccountInfoItem;
import com.melberix.stock.model.AccountInfoResponse;
import com.melberix.stock.model.MyDealItem;
import com.melberix.stock.model.MyDealResponse;
import com.melberix.stock.model.PayResponse;
import com.melberix.stock.model.UaAcctItem;
import com.melberix.stock.model.User;
import com.melberix.stock.utils.DesUtils;
import com.melberix.stock.utils.Utils;

/**
 * 订单支付页面
 * 
 */
public class PayActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Labels for the order amount and balance, plus the recharge and forgotten-password labels,
	 * which act as buttons through onClick.
	 */
	private TextView mJineTextView, mYueTextView, mChongzhiTextView,
			mForgetTextView, mShouyiTextView;
	private EditText mPassEditText;
	private Button mPayButton;
	private TextView mProductNameTextView, mOrderNoTextView;
	private User mUser;
	private String mOrderNo;
	/**
	 * First item of the order-detail response; stays null until that request succeeds with at
	 * least one item, and the pay button does nothing while it is null.
	 */
	private MyDealItem mDealItem;
	/**
	 * Available balance as a string from the account-info response, parsed as a double when paying
	 * and handed to the recharge screen as extra "ky".
	 */
	private String mKy;
	private UaAcctItem mUaAcctItem;
	private String mAmount;

	/**
	 * Request code that identifies the recharge screen's result in onActivityResultEqually.
	 */
	private static final int RECHARGE_REQUEST = 109;

	@Override
	public void onCreateEqually(Bundle savedInstanceState) throws BaseException {
		super.onCreateEqually(savedInstanceState);

		setCustomContentView(R.layout.activity_pay, this);

		showLeftIcon(true, R.drawable.navbar_back);
		showTitle(true, getString(R.string.pay));
		showRightTextView(false, null);

		initView();
		initData();

	}

	@Override
	public void onActivityResultEqually(int requestCode, int resultCode,
			Intent data) throws BaseException {

		// Only an OK result reloads the balance; a cancelled recharge leaves the shown balance as
		// it was.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case RECHARGE_REQUEST:
				sendAccoutInfoRequest();
				break;

			default:
				break;
			}
		}

	}

	@Override
	protected void onLeftIconClick() {
		finish();
	}

	private void initData() {
		// mUser must be set before the two requests below, which read its username, password and
		// customer number.
		mUser = ((SApplication) getApplicationContext()).getCurrentUser();

		mOrderNo = getIntent().getStringExtra("orderno");

		// Both requests are asynchronous and may finish in either order; each handler writes only
		// its own field, so neither depends on the other.
		sendGetOrderDetail();
		sendAccoutInfoRequest();
	}

	private void initView() {
		mJineTextView = (TextView) findViewById(R.id.dingdanjine);
		mYueTextView = (TextView) findViewById(R.id.yue);
		mChongzhiTextView = (TextView) findViewById(R.id.woyaochongzhi);
		mPassEditText = (EditText) findViewById(R.id.jiaoyipass);
		mForgetTextView = (TextView) findViewById(R.id.forget_jiaoyi);
		mPayButton = (Button) findViewById(R.id.querenzhifu);
		mProductNameTextView = (TextView) findViewById(R.id.product_name);
		mOrderNoTextView = (TextView) findViewById(R.id.order_no);
		mShouyiTextView = (TextView) findViewById(R.id.shouyi);

		mChongzhiTextView.setOnClickListener(this);
		mForgetTextView.setOnClickListener(this);
		mPayButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent();

		switch (v.getId()) {
		case R.id.querenzhifu:
			// Ignores taps until both responses have arrived, since the comparison below needs the
			// balance and the order amount.
			if (mKy == null || mDealItem == null) {
				break;
			}
			// Compares balance with order amount as doubles, e.g. mKy "50.00" against smrjg "100"
			// gives 50 < 100, so the shortfall toast shows and no request is sent.
			if (Double.parseDouble(mKy) < Double
					.parseDouble(mDealItem.getSmrjg())) {
				Toast.makeText(getApplicationContext(), "余额不足",
						Toast.LENGTH_SHORT).show();
			} else {
				sendPayRequest();
			}
			break;
		case R.id.woyaochongzhi:
			// Passes the current balance, which is still null if the account-info request has not
			// returned yet.
			intent.putExtra("ky", mKy);
			intent.setClass(getApplicationContext(), ReChargeActivity.class);
			startActivityForResult(intent, RECHARGE_REQUEST);
			break;
		case R.id.forget_jiaoyi:
			intent.setClass(this, ResetPasswordActivity.class);
			intent.putExtra("type", 1);
			startActivity(intent);
			break;
		default:
			break;
		}

	}

	private void updateUI(MyDealItem item) {
		mJineTextView.setText(Utils.priceFormat(item.getSmrjg()) + "元");
		mOrderNoTextView.setText(item.getOrderno());
		mProductNameTextView.setText(item.getBorrowtitle());
	}

	private void sendGetOrderDetail() {
		showProgress();
		AsyncHttpClient client = new AsyncHttpClient();
		// Posts the order-detail query for mOrderNo with the user's credentials and app version;
		// the response is parsed into MyDealResponse.
		client.post(mContext, Constants.REQUEST_LIST,
				RequestParamsHelper.getOrderDetailParams(
						Constants.ORDER_LIST_METHOD,
						Constants.VERSION_1_0, mUser.getUsername(),
						mUser.getPassword(), mOrderNo,
						Utils.getVersionName(this)),
				new BaseHttpResponseHandler<MyDealResponse>(
						MyDealResponse.class) {

					@Override
					protected void onSuccess(int statusCode,
							MyDealResponse response) {
						super.onSuccess(statusCode, response);
						// An empty or missing item list returns early, leaving mDealItem null and
						// the labels unfilled.
						if (response.getPayload().getItems() == null || response.getPayload().getItems().size() == 0) {
							return;
						}
						// Only the first item is used; it is both kept for paying and shown on
						// screen.
						mDealItem = response.getPayload().getItems().get(0);
						updateUI(response.getPayload().getItems().get(0));
					}

					@Override
					public void onErrorCodeError(int errorCode, String errorMsg) {
						super.onErrorCodeError(errorCode, errorMsg);
					}

					@Override
					public void onHttpError(int errorCode, String errorMsg) {
						super.onHttpError(errorCode, errorMsg);
					}

				});

	}

	private void sendAccoutInfoRequest() {
		showProgress();
		AsyncHttpClient client = new AsyncHttpClient();
		client.post(this, Constants.REQUEST_LIST,
				RequestParamsHelper.getAccountInfoParams(
						Constants.ACCOUNT_INFO_METHOD,
						Constants.VERSION_1_0, mUser.getUsername(),
						mUser.getPassword(), mUser.getCustomerno(),
						Utils.getVersionName(this)),
				new BaseHttpResponseHandler<AccountInfoResponse>(
						AccountInfoResponse.class) {

					@Override
					protected void onSuccess(int statusCode,
							AccountInfoResponse response) {
						super.onSuccess(statusCode, response);

						// The server message is toasted before the item check, so it appears even
						// when no account item comes back.
						Toast.makeText(PayActivity.this.getApplicationContext(), response.getPayload().getMsg(), Toast.LENGTH_SHORT).show();
						
						if (response.getPayload().getItems() == null || response.getPayload().getItems().size() == 0) {
							return;
						}
						
						// Stores the raw balance string; the formatted version only goes to the
						// label.
						mKy = response.getPayload().getItems().get(0).getKy();

						mYueTextView.setText(Utils.priceFormat(mKy));
					}

					@Override
					public void onErrorCodeError(int errorCode, String errorMsg) {
						super.onErrorCodeError(errorCode, errorMsg);
					}

					@Override
					public void onHttpError(int errorCode, String errorMsg) {
						super.onHttpError(errorCode, errorMsg);
					}

				});

	}

	private void sendPayRequest() {
		showProgress();
		// Reads the typed trade password at send time; an empty field is still encrypted and sent.
		String pass = mPassEditText.getText().toString();

		String password = null;
		try {
			// If strEnc throws, the trace is printed and password stays null when the parameters
			// below are built.
			password = DesUtils.strEnc(pass, "YOUR_DES_KEY", null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}

		AsyncHttpClient client = new AsyncHttpClient();
		client.post(this, Constants.REQUEST_LIST, RequestParamsHelper
				.getPayParams(
						Constants.PAY_METHOD,
						Constants.VERSION_1_0, mUser.getUsername(),
						mUser.getPassword(), mOrderNo, mDealItem
								.getCollectiontypes() + ":" + mDealItem.getSmrjg(), password, mUser.getCustomerno(),
								Utils.getVersionName(this)),
				new BaseHttpResponseHandler<PayResponse>(PayResponse.class) {

					@Override
					protected void onSuccess(int statusCode,
							PayResponse response) {
						super.onSuccess(statusCode, response);
						
						Toast.makeText(getApplicationContext(), response.getPayload().getMsg(), Toast.LENGTH_SHORT).show();
						
						// Closes the screen after a successful payment; the toast uses the
						// application context so it outlives this activity.
						finish();
					}

					@Override
					public void onErrorCodeError(int errorCode, String errorMsg) {
						super.onErrorCodeError(errorCode, errorMsg);
					}

					@Override
					public void onHttpError(int errorCode, String errorMsg) {
						super.onHttpError(errorCode, errorMsg);
					}

				});

	}

}
