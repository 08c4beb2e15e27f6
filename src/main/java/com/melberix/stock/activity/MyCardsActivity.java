/*
 * Shows the signed-in user's bound bank card: bank name, username and the account's last four
 * characters. onCreateEqually binds the views first, then initData reads the current user and
 * either shows a login toast or posts the deposit-account request. On success, the first returned
 * item fills the views through updateUI. Tapping the card area opens UnBindCardActivity.
 */
package com.melberix.stock.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.melberix.stock.R;
import com.melberix.stock.constants.Constants;
import com.melberix.stock.application.SApplication;
import com.melberix.stock.communication.RequestParamsHelper;
import com.melberix.stock.exception.BaseException;
import com.melberix.stock.model.UaAcctItem;
import com.melberix.stock.model.UaAcctResponse;
import com.melberix.stock.model.User;
import com.melberix.stock.utils.Utils;

public class MyCardsActivity extends BaseActivity {

	private TextView mBankTextView;
	
	private TextView mWeiHaoTextView;
	
	private TextView mUsernameTextView;
	
	private RelativeLayout mMyCardLayout;

	private User mUser;
	
	@Override
	public void onCreateEqually(Bundle savedInstanceState) throws BaseException {
		super.onCreateEqually(savedInstanceState);
		setCustomContentView(R.layout.activity_mycard,this);
		showLeftIcon(true, R.drawable.navbar_back);
		showTitle(true, getString(R.string.my_card));
		showRightTextView(false, null);
		// initView must run before initData, because the request started there ends in updateUI,
		// which writes to the views looked up in initView.
		initView();
		initData();
	}
	
	@Override
	protected void onLeftIconClick() {
		finish();
	}
	
	private void initData() {
		mUser = ((SApplication) getApplicationContext()).getCurrentUser();
		if (mUser == null) {
			Toast.makeText(getApplicationContext(), "请先登录", Toast.LENGTH_SHORT).show();
		} else {
			// mUser is non-null on this branch, which the request needs for the credentials it
			// sends.
			sendUaAcctRequest();
		}
	}

	private void initView() {
		mBankTextView = (TextView)findViewById(R.id.card_name);
		mWeiHaoTextView = (TextView)findViewById(R.id.weihao);
		mUsernameTextView = (TextView)findViewById(R.id.user_name);
		mMyCardLayout = (RelativeLayout)findViewById(R.id.mycard);
		mMyCardLayout.setOnClickListener(mycardClickListener);
	}
	
	private void updateUI(UaAcctItem uaAcctItem) {
		// Expects a non-null bankaccount of at least four characters, since the substring starts
		// at length minus four; for example, an account ending in 5678 is shown with 5678 in
		// parentheses.
		String bankAccount = uaAcctItem.getBankaccount();
		// The name shown comes from the signed-in user, not from the returned account item.
		mUsernameTextView.setText(mUser.getUsername());
		mBankTextView.setText(uaAcctItem.getBankname());
		// Show only the last four digits of the bank account
		mWeiHaoTextView.setText("(尾号"
				+ bankAccount.substring(bankAccount.length() - 4,
						bankAccount.length()) + ")");
	}
	
	private void sendUaAcctRequest() {
		showProgress();
		AsyncHttpClient client = new AsyncHttpClient();
		client.post(
				MyCardsActivity.this,
				Constants.REQUEST_LIST,
				RequestParamsHelper.getUaAcctParams(
						Constants.GET_UA_ACCT_DEPOSIT_METHOD,
						Constants.VERSION_1_0, mUser.getUsername(),
						mUser.getPassword(), mUser.getCustomerno(), Utils
								.getVersionName(MyCardsActivity.this)),
				new BaseHttpResponseHandler<UaAcctResponse>(
						UaAcctResponse.class) {

					@Override
					protected void onSuccess(int statusCode,
							final UaAcctResponse baseObject) {
						super.onSuccess(statusCode, baseObject);
						// Only the first item is displayed; a missing payload or an empty list
						// leaves the views with their layout defaults.
						if (baseObject.getPayload() != null && baseObject.getPayload().getItems() != null
								&& baseObject.getPayload().getItems().size() > 0) {
							updateUI(baseObject.getPayload().getItems().get(0));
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
	
	/**
	 * Field initializers run when the activity is constructed, before onCreateEqually, so this
	 * listener already exists when initView attaches it; it starts the unbind screen with no
	 * extras.
	 */
	private View.OnClickListener mycardClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			intent.setClass(MyCardsActivity.this, UnBindCardActivity.class);
			startActivity(intent);
		}
	};
}
