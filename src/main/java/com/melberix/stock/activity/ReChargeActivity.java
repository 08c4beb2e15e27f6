/*
 * Recharge screen for the account bound to the current user. On create it requests the user's full
 * account info and shows the balance passed in as the "ky" extra. It also shows the first returned
 * account's bank, the last four card digits and the user name, and keeps that account in
 * mUaAcctItem. Recharge posts the entered amount with that account's bank code, card number and
 * channel number, and SMS-code requests reuse the same account. Leaving by back and finishing
 * after a successful recharge both return RESULT_OK.
 */
package com.melberix.stock.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.melberix.stock.R;
import com.melberix.stock.constants.Constants;
import com.melberix.stock.application.SApplication;
import com.melberix.stock.communication.RequestParamsHelper;
import com.melberix.stock.exception.BaseException;
import com.melberix.stock.model.AddAmountResponse;
import com.melberix.stock.model.GetBankCodeResponse;
import com.melberix.stock.model.UaAcctAllInfoItem;
import com.melberix.stock.model.UaAcctAllInfoResponse;
import com.melberix.stock.model.User;
import com.melberix.stock.utils.Utils;

public class ReChargeActivity extends BaseActivity {
	private TextView mYueTextView;
	private TextView mBankTextView;
	private TextView mWeiHaoTextView;
	private TextView mUsernameTextView;
	private Button mReChargeButton;
	
	private EditText mJinEditText;
	
	private LinearLayout mTelPassLayout;
	private EditText mTelPassEditText;
	
	private LinearLayout mMessageCodeLayout;
	private EditText mMessageCodeEditText;
	private Button mGetCodeButton;
	
	/**
	 * Balance text taken from the intent; it is formatted for display but never fetched here.
	 */
	private String mYueString;
	
	private User mUser;
	
	/**
	 * Null until the account reply arrives; the recharge request returns early while it is null.
	 */
	private UaAcctAllInfoItem mUaAcctItem;
	
	@Override
	public void onCreateEqually(Bundle savedInstanceState)
			throws BaseException {
		super.onCreateEqually(savedInstanceState);
		setCustomContentView(R.layout.activity_recharge, this);
		// 设置左侧按钮
		showLeftIcon(true, R.drawable.navbar_back);
		showTitle(true, getString(R.string.chongzhi));
		showRightTextView(false, null);
		// initView must run before initData, because the account reply fills the views it binds.
		initView();
		initData();
	}
	
	@Override
	protected void onLeftIconClick() {
		// RESULT_OK is returned even when the user backs out without recharging.
		setResult(Activity.RESULT_OK);
		finish();
	}
	
	private void initData(){
		mUser = ((SApplication) getApplicationContext()).getCurrentUser();
		
		mYueString = getIntent().getStringExtra("ky");
		
		sendUaAcctRequest();
	}
	
	private void initView(){
		mTelPassLayout = (LinearLayout) findViewById(R.id.tel_pass_layout);
		mTelPassEditText = (EditText) findViewById(R.id.tel_pass);
		mMessageCodeLayout = (LinearLayout) findViewById(R.id.message_code_layout);
		mMessageCodeEditText = (EditText) findViewById(R.id.message_code);
		mGetCodeButton = (Button) findViewById(R.id.get_code);
		
		mYueTextView = (TextView) findViewById(R.id.yue);
		mBankTextView = (TextView) findViewById(R.id.card_name);
		mWeiHaoTextView = (TextView) findViewById(R.id.weihao);
		mUsernameTextView  = (TextView) findViewById(R.id.user_name);
		
		mReChargeButton = (Button) findViewById(R.id.recharge);
		mJinEditText = (EditText) findViewById(R.id.jine);
		
		mReChargeButton.setOnClickListener(rechargeClickListener);
	}
	
	/**
	 * Fills the screen from one account item, and requires a card number of at least four
	 * characters for the tail display.
	 */
	private void updateUI(final UaAcctAllInfoItem item){
		String bankAccount = item.getBankaccount();
		mYueTextView.setText(Utils.priceFormat(mYueString) + "元");
		mUsernameTextView.setText(mUser.getUsername());
		mBankTextView.setText(item.getBankname());
		// Shows the last four characters, so "6222001234" displays as "(尾号1234)".
		mWeiHaoTextView.setText("(尾号"
				+ bankAccount.substring(bankAccount.length() - 4,
						bankAccount.length()) + ")");
		showWhich(item.getBankname());
		
		// The SMS button gets its listener only here, so it does nothing until the account info
		// has loaded.
		mGetCodeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendGetBankCodeRequest(item);
			}
		});
	}
	
	/**
	 * Uses contains rather than equality, so a bank name that includes either target name, for
	 * example one with a branch suffix, still selects that row.
	 */
	private void showWhich(String bankName){
		if(bankName.contains("中国银行")){
			mTelPassLayout.setVisibility(View.VISIBLE);
			mMessageCodeLayout.setVisibility(View.GONE);
		} else if(bankName.contains("江苏银行")){
			mTelPassLayout.setVisibility(View.GONE);
			mMessageCodeLayout.setVisibility(View.VISIBLE);
		} else {
			mTelPassLayout.setVisibility(View.GONE);
			mMessageCodeLayout.setVisibility(View.GONE);
		}
	}
	
	private View.OnClickListener rechargeClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			String jineString = mJinEditText.getText().toString();
			// Only emptiness is checked; the amount text is sent unchanged as a string.
			if (jineString.isEmpty()) {
				Toast.makeText(getApplicationContext(), "请输入金额",
						Toast.LENGTH_SHORT).show();
			} else {
				sendAddAmountRequest(jineString);
			}
		}
	};
	
	private void sendUaAcctRequest(){
		showProgress();
		AsyncHttpClient client = new AsyncHttpClient();
		client.post(
				this,
				Constants.REQUEST_LIST,
				RequestParamsHelper.getUaAcctParams(Constants.GET_UA_ACCT_ALL_INFO_METHOD, Constants.VERSION_1_0,
						mUser.getUsername(), mUser.getPassword(), mUser.getCustomerno(),
						Utils.getVersionName(ReChargeActivity.this)),
				new BaseHttpResponseHandler<UaAcctAllInfoResponse>(UaAcctAllInfoResponse.class) {
					@Override
					protected void onSuccess(int statusCode,
							UaAcctAllInfoResponse response) {
						super.onSuccess(statusCode, response);
						
						// Only the first item is used; a null or empty list leaves the screen
						// unfilled and mUaAcctItem null.
						if(response.getPayload().getItems() != null
								&& response.getPayload().getItems().size() > 0){
							updateUI(response.getPayload().getItems().get(0));
							mUaAcctItem = response.getPayload().getItems().get(0);
						}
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
	
	private void sendAddAmountRequest(String jine){
		// the account info has not been loaded yet
		if (mUaAcctItem == null) {
			return;
		}
		showProgress();
		// Both optional rows are read regardless of visibility, so hidden rows send whatever text
		// they contain.
		String messageCode = mMessageCodeEditText.getText().toString();
		String telPass = mTelPassEditText.getText().toString();
		
		AsyncHttpClient client = new AsyncHttpClient();
		client.setTimeout(30000);
		client.post(
				this,
				Constants.REQUEST_LIST,
				RequestParamsHelper.getAddAmountParams(Constants.ADD_AMOUNT_METHOD,
						Constants.VERSION_1_0, mUser.getUsername(), mUser.getPassword(),
						"1", mUser.getCustomerno(), jine,
						"", mUaAcctItem.getBankcode(),
						mUaAcctItem.getBankaccount(), mUaAcctItem.getChannelno(),
						messageCode, telPass, mUaAcctItem.getBankname(),
						Utils.getVersionName(ReChargeActivity.this)),
				new BaseHttpResponseHandler<AddAmountResponse>(AddAmountResponse.class) {
					@Override
					protected void onSuccess(int statusCode,
							AddAmountResponse response) {
						super.onSuccess(statusCode, response);
						// Shows the server's message, then returns RESULT_OK so the caller can
						// refresh.
						Toast.makeText(getApplicationContext(), response.getPayload().getMsg(), Toast.LENGTH_SHORT).show();
						setResult(Activity.RESULT_OK);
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
	
	/**
	 * 获取验证码（短信）
	 */
	private void sendGetBankCodeRequest(UaAcctAllInfoItem item){
		// Unlike the bind screen, every field comes from the stored account, including its channel
		// number, instead of from form input.
		AsyncHttpClient client = new AsyncHttpClient();
		client.setTimeout(30000);
		client.post(
				this,
				Constants.REQUEST_LIST,
				RequestParamsHelper.geJiangsuBankCodeParams(Constants.GET_BANK_CODE_METHOD,
						Constants.VERSION_1_0, item.getBankaccount(),
						item.getDepositacctname(), item.getCertificateno(),
						item.getChannelno(), Utils.getVersionName(ReChargeActivity.this)),
				new BaseHttpResponseHandler<GetBankCodeResponse>(GetBankCodeResponse.class) {
					@Override
					protected void onSuccess(int statusCode,
							GetBankCodeResponse response) {
						super.onSuccess(statusCode, response);
						Toast.makeText(getApplicationContext(), response.getPayload().getMsg(), Toast.LENGTH_SHORT).show();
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
