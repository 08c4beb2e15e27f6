/*
 * Reads a username and password, encrypts the password with DesUtils and posts a login request. On
 * success it stores the new User in the application and picks the next screen from the customer
 * number and the "from" extra. The back key and the left icon behave the same way: a caller marked
 * "home" gets a fresh HomeActivity task, and any other caller is simply returned to.
 */
package com.melberix.stock.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.melberix.stock.R;
import com.melberix.stock.constants.Constants;
import com.melberix.stock.application.SApplication;
import com.melberix.stock.communication.RequestParamsHelper;
import com.melberix.stock.exception.BaseException;
import com.melberix.stock.model.LoginResponse;
import com.melberix.stock.model.User;
import com.melberix.stock.utils.DesUtils;
import com.melberix.stock.utils.Utils;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Read from the intent on each use. "home" and "homeActivity" change where the user goes after
	 * leaving or logging in.
	 */
	private String from;
	private EditText mUsernameEditText;
	private EditText mPassswordEditText;
	private Button mLoginButton;
	private TextView mForgetTxt;
	private boolean isShowName = false;

	@Override
	public void onCreateEqually(Bundle savedInstanceState) throws BaseException {
		super.onCreateEqually(savedInstanceState);
		setCustomContentView(R.layout.activity_login, this);
		showLeftIcon(true, R.drawable.navbar_back);
		showTitle(true, getString(R.string.login));
		showRightTextView(true, getString(R.string.regist));
		initView();
	}

	@Override
	protected void onLeftIconClick() {
		from = getIntent().getStringExtra("from");
		if (from.equals("home")) {
			Intent intent = new Intent();
			// CLEAR_TASK together with NEW_TASK empties the task, so HomeActivity starts as its
			// only activity.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setClass(getApplicationContext(), HomeActivity.class);
			startActivity(intent);
			finish();
		} else {
			finish();
		}

	}

	public void onBackPressed() {
		from = getIntent().getStringExtra("from");
		if (from.equals("home")) {
			Intent intent = new Intent();
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setClass(getApplicationContext(), HomeActivity.class);
			startActivity(intent);
			finish();
		} else {
			finish();
		}
	}

	@Override
	protected void onRightTextViewClick() {
		Intent intent = new Intent();
		intent.setClass(this, RegistActivity.class);
		startActivity(intent);
		// Registration replaces this screen instead of stacking on top of it.
		finish();
	}

	private void initView() {
		mPassswordEditText = (EditText) findViewById(R.id.login_pass);
		mUsernameEditText = (EditText) findViewById(R.id.username);
		mLoginButton = (Button) findViewById(R.id.lijidenglu);
		mForgetTxt = (TextView) findViewById(R.id.forget);
		mLoginButton.setOnClickListener(this);
		mForgetTxt.setOnClickListener(this);
		// Fills in the username only when the caller asks for it and the application has stored
		// one.
		isShowName = getIntent().getBooleanExtra("isShowName", false);
		String username = ((SApplication) getApplicationContext())
				.getUsername();
		if (username != null && isShowName) {
			mUsernameEditText.setText(username);
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.lijidenglu:
			sendLoginRequest();
			break;
		case R.id.forget:
			// Opens the reset page in an external app through ACTION_VIEW.
			Uri uri = Uri.parse("https://www.resetportal.example/resetpwd.html");
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	/**
	 * These fields keep the values of the latest attempt so that the success callback can put them
	 * in the User. The password field holds the encrypted text.
	 */
	private String username;
	private String password;

	private void sendLoginRequest() {
		showProgress();
		username = mUsernameEditText.getText().toString();
		((SApplication) getApplicationContext()).setUsername(username);
		// The username was stored in the application just before this line, so it is there for
		// prefill even if the login fails.
		String passwordText = mPassswordEditText.getText().toString();
		try {
			password = DesUtils.strEnc(passwordText, "YOUR_DES_KEY", null, null);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		AsyncHttpClient client = new AsyncHttpClient();
		client.post(
				this,
				Constants.REQUEST_LIST,
				RequestParamsHelper.getLoginParams(
						Constants.LOGIN_METHOD, Constants.VERSION_1_0, username,
						password, Utils.getVersionName(this)),
				new BaseHttpResponseHandler<LoginResponse>(LoginResponse.class) {

					@Override
					protected void onSuccess(int statusCode,
							LoginResponse response) {
						super.onSuccess(statusCode, response);
						User user = new User();
						// Only the first payload item is read, for both customerno and custid.
						user.setCustomerno(response.getPayload().getItems()
								.get(0).getCustomerno());
						user.setUsername(username);
						user.setPassword(password);
						user.setCustid(response.getPayload().getItems().get(0)
								.getCustid());
						((SApplication) getApplicationContext()).setUser(user);
						Intent intent = new Intent();
						// A customer number of "-1" always goes to QuickPayActivity. Otherwise
						// "home" starts HomeActivity, "homeActivity" starts it with clear flags so
						// the stack above it goes, and any other caller is just returned to.
						if (response.getPayload().getItems().get(0)
								.getCustomerno().equals("-1")) {
							intent.setClass(getApplicationContext(),
									QuickPayActivity.class);
							startActivity(intent);
							finish();
						} else {
							if (getIntent().getStringExtra("from").equals(
									"home")) {
								intent.setClass(getApplicationContext(),
										HomeActivity.class);
								startActivity(intent);
								finish();
							} else if (getIntent().getStringExtra("from")
									.equals("homeActivity")) {
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
										| Intent.FLAG_ACTIVITY_CLEAR_TASK);
								intent.setClass(getApplicationContext(),
										HomeActivity.class);
								startActivity(intent);
								finish();
							} else {
								finish();
							}

						}
					}

					@Override
					public void onErrorCodeError(int errorCode, String errorMsg) {
						// Both error callbacks only hand off to the base handler.
						super.onErrorCodeError(errorCode, errorMsg);
					}

					@Override
					public void onHttpError(int errorCode, String errorMsg) {
						super.onHttpError(errorCode, errorMsg);
					}

				});

	}
}
