/*
 * Collects the user's name, ID number, card number and bank choice, and submits them to open a
 * bound account. On create it requests the bank list. Its success handler filters that list into
 * mUsedBankLists and only then builds the bottom wheel popup, so the picker, mBankName and
 * mBankCode stay unset until that reply arrives. Turning the wheel updates the bank label, the
 * extra input rows chosen by showWhich, and mBankCode. The next button posts the form with the
 * stored user's credentials; on success it saves the returned customer number and moves on to
 * ResetPasswordActivity.
 */
package com.melberix.stock.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.melberix.stock.R;
import com.melberix.stock.constants.Constants;
import com.melberix.stock.adapter.WheelViewStringAdapter;
import com.melberix.stock.application.SApplication;
import com.melberix.stock.communication.RequestParamsHelper;
import com.melberix.stock.component.ScrollWheelView;
import com.melberix.stock.component.WheelView;
import com.melberix.stock.exception.BaseException;
import com.melberix.stock.interfaces.OnWheelChangedListener;
import com.melberix.stock.model.BankListItem;
import com.melberix.stock.model.BankListResponse;
import com.melberix.stock.model.GetBankCodeResponse;
import com.melberix.stock.model.OpenAcctResponse;
import com.melberix.stock.model.User;
import com.melberix.stock.utils.LogTool;
import com.melberix.stock.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class QuickPayActivity extends BaseActivity implements
	View.OnClickListener,OnWheelChangedListener{
	/**
	 * Serves as both the content view and the anchor the bank popup is shown against.
	 */
	private View mRootView;
	
	private LinearLayout mTelPassLayout;
	private EditText mTelPassEditText;
	
	private LinearLayout mMessageCodeLayout;
	private EditText mMessageCodeEditText;
	private Button mGetCodeButton;
	
	private EditText mUsernameEditText;
	private EditText mShenfenzhengEditText;
	private EditText mBankAccountEditText;
	
	private RelativeLayout mSelectBankLayout;
	private TextView mSelectBankTextView;
	
	private Button mNextButton;
	
	private String mUserName;
	private String mCertificateNo;
	private String mBankAccount;
	/**
	 * Set from the wheel selection and null until the popup is built; the next button refuses to
	 * submit while it is null or empty.
	 */
	private String mBankCode;
	private String mBankName;
	
	/**
	 * Raw server list, replaced on each successful bank-list reply.
	 */
	private List<BankListItem> mBankLists = new ArrayList<BankListItem>();
	
	/**
	 * Filtered subset that feeds the wheel and the name-to-code lookup; the reply handler adds to
	 * it without clearing it.
	 */
	private List<BankListItem> mUsedBankLists = new ArrayList<BankListItem>();
	
	/**
	 * Wheel labels, rebuilt from mUsedBankLists in the same order, so a wheel index maps to the
	 * same position in both lists.
	 */
	private List<String> mBankNameLists = new ArrayList<String>();
	
	/**
	 * Stays null until the bank list has loaded, which makes the bank row a no-op before then.
	 */
	private PopupWindow mPopupWindow;
	private View mBottomPopView;
	
	private ScrollWheelView mBankWheelView;
	
	private User mUser;
	
	@Override
	public void onCreateEqually(Bundle savedInstanceState)
			throws BaseException {
		super.onCreateEqually(savedInstanceState);
		// The layout is inflated by hand so the view can be kept in mRootView for use as the popup
		// anchor.
		mRootView = LayoutInflater.from(this).inflate(
				R.layout.activity_quickpay, null);
		setCustomContentView(mRootView, this);
		showLeftIcon(true, R.drawable.navbar_back);
		showTitle(true, getString(R.string.bind));
		showRightTextView(false, null);
		initData();
		// Views are bound before the bank request is sent, because its callback writes to the bank
		// label and the input rows.
		initView();
		initBankImage();
	}
	
	@Override
	protected void onLeftIconClick() {
		// Back always goes to HomeActivity and finishes this screen, rather than returning to
		// whatever screen opened it.
		Intent intent = new Intent();
		intent.setClass(getApplicationContext(), HomeActivity.class);
		startActivity(intent);
		finish();
	}
	
	private void initData(){
		// The user's name, password and customer id are sent with the open-account request.
		mUser = ((SApplication) getApplicationContext()).getCurrentUser();
	}
	
	private void initBankImage(){
		sendBankImgRequest();
	}
	
	private void initView() {
		mTelPassLayout = (LinearLayout) findViewById(R.id.tel_pass_layout);
		mTelPassEditText = (EditText) findViewById(R.id.tel_pass);
		mMessageCodeLayout = (LinearLayout) findViewById(R.id.message_code_layout);
		mMessageCodeEditText = (EditText) findViewById(R.id.message_code);
		mGetCodeButton = (Button) findViewById(R.id.get_code);
		
		mUsernameEditText = (EditText) findViewById(R.id.name);
		mShenfenzhengEditText = (EditText) findViewById(R.id.shenfenzheng);
		mBankAccountEditText = (EditText) findViewById(R.id.kahao);
		
		mSelectBankLayout = (RelativeLayout) findViewById(R.id.select_bank_layout);
		mSelectBankTextView = (TextView) findViewById(R.id.select_bank);
		
		mNextButton = (Button) findViewById(R.id.next);
		
		mNextButton.setOnClickListener(this);
		mSelectBankLayout.setOnClickListener(this);
		mGetCodeButton.setOnClickListener(this);
	}
	
	private void initBottomPop(){
		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(LAYOUT_INFLATER_SERVICE);
		mBottomPopView = inflater.inflate(R.layout.ui_wheelview_bank, null);
		mBankWheelView = (ScrollWheelView) mBottomPopView
				.findViewById(R.id.bank_wheel);
		
		mBankNameLists.clear();
		
		for(BankListItem item : mUsedBankLists){
			mBankNameLists.add(item.getBankname());
		}
		
		mBankWheelView.setAdapter(new WheelViewStringAdapter(mBankNameLists));
		mBankWheelView.setCurrentItem(0);
		mBankWheelView.setVisibleItems(5);
		mBankWheelView.setCyclic(false);

		mBankWheelView.addChangingListener(this);
		
		// Index 0 is preselected, so the first filtered bank becomes the default without any wheel
		// movement.
		mBankName = mBankWheelView.getAdapter().getItem(0);
		
		// Matching uses contains and keeps the last hit. For example, if "A" is selected and the
		// list holds "A" then "AB", the code of "AB" wins.
		for(BankListItem item : mUsedBankLists){
			if(item.getBankname().contains(mBankName)){
				mBankCode = item.getBankcode();
			}
		}
		
		// Label and input rows are synced to the default choice here, because onChanged only fires
		// once the wheel moves.
		mSelectBankTextView.setText(mBankName);
		showWhich(mBankName);

		// The popup is created last, so showOrDismissPop finds it only after the wheel is fully
		// set up.
		mPopupWindow = Utils.creatFullPopupWindow(this, mBottomPopView,
				R.style.popwindow_bottom_anim_style);
	}
	
	private void showOrDismissPop(){
		// the popup only exists once the bank list has been loaded
		if (mPopupWindow != null) {
			mPopupWindow.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
		}
		// Runs even when the popup does not exist yet.
		onBackgroundHideKeyboardClick(null);
	}
	
	/**
	 * Uses exact equality: the first name shows the phone-password row, the second shows the
	 * SMS-code row, and any other bank hides both.
	 */
	private void showWhich(String bankName){
		if(bankName.equals("中国银行")){
			mTelPassLayout.setVisibility(View.VISIBLE);
			mMessageCodeLayout.setVisibility(View.GONE);
		} else if(bankName.equals("江苏银行")){
			mTelPassLayout.setVisibility(View.GONE);
			mMessageCodeLayout.setVisibility(View.VISIBLE);
		} else {
			mTelPassLayout.setVisibility(View.GONE);
			mMessageCodeLayout.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// newValue is a wheel index, and the adapter maps it back to the bank name.
		mBankName = wheel.getAdapter().getItem(newValue);
		mSelectBankTextView.setText(mBankName);
		showWhich(mBankName);
		
		// Same last-match-wins lookup as in initBottomPop, so the code follows every selection
		// change.
		for(BankListItem item : mUsedBankLists){
			if(item.getBankname().contains(mBankName)){
				mBankCode = item.getBankcode();
			}
		}
		LogTool.i("BaseActivity", "bankCode = " + mBankCode);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.select_bank_layout:
			// 显示一个列表（展示该用户开户时可选择的银行名称）。
			Toast.makeText(getApplicationContext(), "显示开户可选银行列表", Toast.LENGTH_SHORT).show();
			showOrDismissPop();
			break;
		case R.id.get_code:
			// An SMS code is requested only when the selected name equals the one that shows the
			// SMS-code row.
			if(mBankName.equals("江苏银行")){
				sendGetBankCodeRequest();	
			}
			break;
		case R.id.next:
			// The bank code is checked, not the text fields; empty name, ID or card fields are
			// still sent.
			if(mBankCode == null || mBankCode.equals("")){
				Toast.makeText(getApplicationContext(), "请选择银行", Toast.LENGTH_SHORT).show();
			} else {
				sendOpenAcctRequest();
			}
			break;
		default:
			break;
		}
	}
	
	private void sendBankImgRequest() {
		showProgress();
		AsyncHttpClient client = new AsyncHttpClient();
		client.post(
				this,
				Constants.REQUEST_LIST,
				RequestParamsHelper.getBankListParams(Constants.GET_BANK_LIST_METHOD, Constants.VERSION_1_0,
						Utils.getVersionName(QuickPayActivity.this)),
				new BaseHttpResponseHandler<BankListResponse>(BankListResponse.class) {
					@Override
					protected void onSuccess(int statusCode,
							BankListResponse response) {
						super.onSuccess(statusCode, response);
						
						mBankLists = response.getPayload().getItems();
						
						// Keeps items whose business code is "10000" and whose name differs from
						// the one excluded name.
						for (int i = 0; i < mBankLists.size(); i++) {
							if(mBankLists.get(i).getBusinesscode()
									.equals("10000")
									&& !mBankLists.get(i).getBankname().equals("平安银行")){
								mUsedBankLists.add(mBankLists.get(i));
							}
						}
						
						// Built only after filtering, since the wheel reads mUsedBankLists.
						initBottomPop();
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
	 * 开户
	 */
	private void sendOpenAcctRequest(){
		showProgress();
		// Both optional rows are read whether or not they are visible, and their text is sent
		// as-is.
		String messageCode = mMessageCodeEditText.getText().toString();
		String telPass = mTelPassEditText.getText().toString();
		
		mUserName = mUsernameEditText.getText().toString();
		mCertificateNo = mShenfenzhengEditText.getText().toString();
		mBankAccount = mBankAccountEditText.getText().toString();
		
		AsyncHttpClient client = new AsyncHttpClient();
		// Longer 30-second timeout than the bank-list request, which uses the client default.
		client.setTimeout(30000);
		client.post(
				this,
				Constants.REQUEST_LIST,
				RequestParamsHelper.getOpenAcctParams(Constants.OPEN_ACC_METHOND,
						Constants.VERSION_1_0, mUser.getUsername(), mUser.getPassword(),
						mUser.getCustid(), mUserName, mCertificateNo, mBankCode,
						mBankAccount, messageCode, telPass, mBankName,
						Utils.getVersionName(QuickPayActivity.this)),
				new BaseHttpResponseHandler<OpenAcctResponse>(OpenAcctResponse.class) {
					@Override
					protected void onSuccess(int statusCode,
							OpenAcctResponse response) {
						super.onSuccess(statusCode, response);
						
						((SApplication) getApplicationContext()).updateUserCustomerno(response.getPayload().getItems().get(0).getCustomerno());
						
						Intent intent = new Intent();
						intent.setClass(getApplicationContext(), ResetPasswordActivity.class);
						// Extra "type" set to 2 is passed on to the reset screen.
						intent.putExtra("type", 2);
						startActivity(intent);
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
	private void sendGetBankCodeRequest(){
		String bankAccountString = mBankAccountEditText.getText().toString();
		String userName = mUsernameEditText.getText().toString();
		String certificateNo = mShenfenzhengEditText.getText().toString();
		// The channel number is the bank code with "06" appended, so code "1234" gives "123406".
		String channelNo = mBankCode.concat("06");
		
		AsyncHttpClient client = new AsyncHttpClient();
		client.setTimeout(30000);
		client.post(
				this,
				Constants.REQUEST_LIST,
				RequestParamsHelper.geJiangsuBankCodeParams(Constants.GET_BANK_CODE_METHOD,
						Constants.VERSION_1_0, bankAccountString, userName,
						certificateNo, channelNo, Utils.getVersionName(QuickPayActivity.this)),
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
