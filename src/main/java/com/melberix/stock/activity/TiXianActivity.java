/*
 * Runs the withdrawal screen. It reads the logged-in user from SApplication and the balance string
 * from the intent extra "ky", then posts an account query. The first item of that reply fills the
 * bank name, last-four and balance labels and is kept in mUaAcctItem. When confirm is tapped with
 * a non-empty amount and password, the password is encrypted with DesUtils and a withdrawal
 * request is posted using the kept bank item. A successful withdrawal toasts the server message
 * and closes the screen, while the forget link opens ResetPasswordActivity.
 */
package com.melberix.stock.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.melberix.stock.R;
import com.melberix.stock.constants.Constants;
import com.melberix.stock.application.SApplication;
import com.melberix.stock.communication.RequestParamsHelper;
import com.melberix.stock.exception.BaseException;
import com.melberix.stock.model.AddAmountResponse;
import com.melberix.stock.model.UaAcctItem;
import com.melberix.stock.model.UaAcctResponse;
import com.melberix.stock.model.User;
import com.melberix.stock.utils.DesUtils;
import com.melberix.stock.utils.Utils;

public class TiXianActivity extends BaseActivity implements View.OnClickListener {
	private TextView mYueTextView;
	private TextView mBankTextView;
	private TextView mWeiHaoTextView;
	private TextView mUsernameTextView;
	private Button mTixianButton;
	private TextView mForgetTxt;

	private EditText mJineEditText;
	private EditText mPassEditText;

	private User mUser;
	/**
	 * Set from the first item of the account query's success reply and null until then;
	 * sendAddAmountRequest reads its bank code, bank account and channel number.
	 */
	private UaAcctItem mUaAcctItem;

	/**
	 * Balance text from the "ky" extra, null when the caller sends no such extra; updateUI formats
	 * it with Utils.priceFormat.
	 */
	private String mYueString;

	private PopupWindow mPopWindow;
	private View mPopWindowView;
	private ImageView mImg;
	private TextView mContentTxt;

	@Override
	public void onCreateEqually(Bundle savedInstanceState) throws BaseException {
		super.onCreateEqually(savedInstanceState);
		setCustomContentView(R.layout.activity_tixian, this);
		showLeftIcon(true, R.drawable.navbar_back);
		showTitle(true, getString(R.string.tixian));
		showRightTextView(false, null);
		// initView must run before initData, because initData starts the account request whose
		// success callback writes into the views looked up there.
		initView();
		initData();
	}

	@Override
	protected void onLeftIconClick() {
		this.finish();
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		// This user supplies the username, password and customer number for both requests, so both
		// assume a logged-in user is present.
		mUser = ((SApplication) getApplicationContext()).getCurrentUser();
		Intent intent = getIntent();
		mYueString = intent.getStringExtra("ky");
		sendUaAcctRequest();
	}

	private void initView() {
		mYueTextView = (TextView) findViewById(R.id.yue);
		mBankTextView = (TextView) findViewById(R.id.card_name);
		mWeiHaoTextView = (TextView) findViewById(R.id.weihao);
		mUsernameTextView = (TextView) findViewById(R.id.user_name);
		mTixianButton = (Button) findViewById(R.id.querentixian);
		mForgetTxt = (TextView) findViewById(R.id.forget_jiaoyi);
		mJineEditText = (EditText) findViewById(R.id.tixian_jine);
		mPassEditText = (EditText) findViewById(R.id.jiaoyipass);
		mTixianButton.setOnClickListener(this);
		mForgetTxt.setOnClickListener(this);
	}

	/**
	 * 弹出窗口
	 * @param v
	 */
	private void showPopWindow(View v){
		//1. 创建一个弹出窗口PopWindow,R.layout.ui_dialog为弹出窗口的布局文件
		mPopWindowView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ui_dialog, null, false);
		mImg = (ImageView) mPopWindowView.findViewById(R.id.img);
		mContentTxt = (TextView) mPopWindowView.findViewById(R.id.content);
		mContentTxt.setText("提现申请成功");

		//2. 创建PopupWindow对象，指定宽度和高度
		mPopWindow = new PopupWindow(mPopWindowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		//3. 设置背景，让点击外部区域可以使窗口消失
		mPopWindow.setBackgroundDrawable(new BitmapDrawable());
		//4. 在中间显示
		mPopWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
	}

	/**
	 * 销毁弹出窗口
	 */
	private void dismissPopWindow(){
		if (mPopWindow != null) {
			mPopWindow.dismiss();
			// Clearing the field makes any later call, such as the delayed one posted by
			// showDialog, do nothing.
			mPopWindow = null;
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		String jineString = "";
		String passString = "";
		switch (v.getId()) {
			case R.id.forget_jiaoyi:
				intent.setClass(TiXianActivity.this,ResetPasswordActivity.class);
				// Type 1 is the same value UserInfoActivity passes from its
				// update_deal_pass_layout row; there, type 0 is used for update_pass_layout.
				intent.putExtra("type", 1);
				startActivity(intent);
				break;
			case R.id.querentixian:
				jineString = mJineEditText.getText().toString();
				passString = mPassEditText.getText().toString();
				// Only emptiness is checked, with no trimming or number parsing, and each break
				// leaves the switch without sending a request.
				if (jineString.isEmpty()) {
					Toast.makeText(getApplicationContext(), "请输入提现金额", Toast.LENGTH_SHORT).show();
					break;
				}

				if (passString.isEmpty()) {
					Toast.makeText(getApplicationContext(), "请输入交易密码", Toast.LENGTH_SHORT).show();
					break;
				}
				// If strEnc throws, the stack trace is printed, capitalPass stays null, and that
				// null is passed to sendAddAmountRequest.
				String capitalPass = null;
				try {
					capitalPass = DesUtils.strEnc(passString, "YOUR_DES_KEY", null, null);
				} catch (Exception e) {
					e.printStackTrace();
				}
				sendAddAmountRequest(jineString, capitalPass);
				break;

			default:
				break;
		}

	}

	private void updateUI(UaAcctItem item){
		// The account string needs at least four characters. For example, "6222000011112222"
		// (length 16) gives substring(12, 16) = "2222", shown as "(尾号2222)".
		String bankAccount = item.getBankaccount();
		
		mYueTextView.setText(Utils.priceFormat(mYueString) + "元");
		mUsernameTextView.setText(mUser.getUsername());
		mBankTextView.setText(item.getBankname());
		mWeiHaoTextView.setText("(尾号"+bankAccount.substring(bankAccount.length() - 4, bankAccount.length()) + ")");
	}

	/**
	 * 显示提示框
	 */
	private void showDialog() {
		// The popup is anchored to the confirm button and closed by a runnable posted for 2000 ms
		// later; dismissPopWindow's null check covers the case where the user already dismissed
		// it.
		showPopWindow(mTixianButton);
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			public void run() {
				dismissPopWindow();
			}
		}, 2000);
	}

	/**
	 * 获取银行卡信息
	 * kingdom.kifp.get_ua_acct_deposit
	 */
	private void sendUaAcctRequest(){		
		showProgress();
		AsyncHttpClient client = new AsyncHttpClient();
        client.post(this, Constants.REQUEST_LIST, 
        		RequestParamsHelper.getUaAcctParams(Constants.GET_UA_ACCT_DEPOSIT_METHOD, Constants.VERSION_1_0, mUser.getUsername(), mUser.getPassword(), mUser.getCustomerno(),
        				Utils.getVersionName(this)),
				new BaseHttpResponseHandler<UaAcctResponse>(UaAcctResponse.class) {
					protected void onSuccess(int statusCode, UaAcctResponse response) {
						super.onSuccess(statusCode, response);
						// Only the first item is used. If the list is null or empty, the labels
						// keep their layout values and mUaAcctItem stays null. updateUI runs
						// before the field is assigned, but both read the same element.
						if (response.getPayload().getItems() != null && response.getPayload().getItems().size() > 0) {
							updateUI(response.getPayload().getItems().get(0));
							mUaAcctItem = response.getPayload().getItems().get(0);
						}
			        };
			        
			        // These overrides only delegate, so error codes and HTTP failures are handled
			        // as BaseHttpResponseHandler handles them.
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
	 * 提现
	 * kingdom.kifp.add_amount_trasnfer_new
	 */
	private void sendAddAmountRequest(String jine, String capitalPass){
		// The fixed "0" and the three empty strings are passed unchanged into
		// RequestParamsHelper.getAddAmountParams alongside the user, amount, encrypted password
		// and bank item values.
		showProgress();
		AsyncHttpClient client = new AsyncHttpClient();
        client.post(this, Constants.REQUEST_LIST, 
        		RequestParamsHelper.getAddAmountParams(Constants.ADD_AMOUNT_METHOD, Constants.VERSION_1_0, mUser.getUsername(), 
        				mUser.getPassword(), "0", mUser.getCustomerno(), jine, capitalPass, 
        				mUaAcctItem.getBankcode(), mUaAcctItem.getBankaccount(), mUaAcctItem.getChannelno(), "", "", "", Utils.getVersionName(this)),
				new BaseHttpResponseHandler<AddAmountResponse>(AddAmountResponse.class) {
					protected void onSuccess(int statusCode, AddAmountResponse response) {
						super.onSuccess(statusCode, response);
						// On success, the payload message is toasted and finish() returns the user
						// to the calling screen.
						Toast.makeText(getApplicationContext(), response.getPayload().getMsg(), Toast.LENGTH_SHORT).show();
						finish();
			        };
			        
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
