/*
 * One screen serves several password flows, selected by the "type" intent extra: it changes the
 * login password (0), resets a forgotten one (3), or changes or sets the trade password (any other
 * value). The user first requests a code for a phone number, which must match the current user's
 * phone when that phone is known. Submit compares the typed code with the code the server
 * returned, then dispatches on mType. Each request DES-encrypts the new password, sends it with
 * the current user's stored credentials, and on success passes the new value to SApplication and
 * finishes. mUser is read once in initData, and every request dereferences it.
 */
package com.melberix.stock.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.melberix.stock.R;
import com.melberix.stock.constants.Constants;
import com.melberix.stock.application.SApplication;
import com.melberix.stock.communication.RequestParamsHelper;
import com.melberix.stock.exception.BaseException;
import com.melberix.stock.model.GetCodeResponse;
import com.melberix.stock.model.ResetLoginPwResponse;
import com.melberix.stock.model.User;
import com.melberix.stock.utils.DesUtils;
import com.melberix.stock.utils.Utils;

public class ResetPasswordActivity extends BaseActivity implements View.OnClickListener
{
	private EditText mMobileEditText;
	private EditText mCodeEditText;
	private EditText mPasswordEdit;
	private Button mSubmitButton;
	private Button mGetCodeButton;

	/**
	 * Null until the get-code callback runs, so submitting before a code arrives always fails the
	 * code check.
	 */
	private String mCode;
	/**
	 * Shared by the login (0) and forgot (3) flows; it is a field so their success callbacks can
	 * pass the encrypted value to updateUser.
	 */
	private String mLoginNewPassword;
	private String mTradeNewPassword;

	/**
	 * Read once in initData; it drives the title, back handling, submit dispatch and the follow-up
	 * after a trade password is set.
	 */
	private int mType;
	private User mUser;

	@Override
	public void onCreateEqually(Bundle savedInstanceState) throws BaseException
	{
		super.onCreateEqually(savedInstanceState);
		setCustomContentView(R.layout.activity_resetpassword, this);
		initData();
		initView();
	}

	private void initData()
	{
		// A missing extra gives 0. Types 0, 1 and 3 get their own titles, and every other value
		// (including 2) falls to the last branch.
		mType = getIntent().getIntExtra("type", 0);
		// mType = 0 修改登陆密码
		// mType = 1 修改交易密码
		// mType = 2 设置交易密码
		if (mType == 0)
		{
			showLeftIcon(true, R.drawable.navbar_back);
			showTitle(true, getString(R.string.reset));
			showRightTextView(false, null);
		} else if (mType == 1)
		{
			showLeftIcon(true, R.drawable.navbar_back);
			showTitle(true, getString(R.string.reset_jiaoyi));
			showRightTextView(false, null);
		}else if (mType == 3) {
			showLeftIcon(true, R.drawable.navbar_back);
			showTitle(true, "忘记密码");
			showRightTextView(false, null);
		}else
		{
			showLeftIcon(true, R.drawable.navbar_back);
			showTitle(true, "设置交易密码");
			showRightTextView(false, null);
		}

		// There is no null check here, yet onClick and all three requests call methods on mUser,
		// so a current user must exist before this screen opens.
		mUser = ((SApplication) getApplicationContext()).getCurrentUser();
	}

	@Override
	protected void onLeftIconClick()
	{
		// Routing the icon through onBackPressed gives the type 2 lock to both the icon and the
		// system back key.
		onBackPressed();
	}

	@Override
	public void onBackPressed()
	{
		// For type 2 the user cannot leave until a trade password is set; every other type goes
		// back normally.
		if (mType == 2)
		{
			Toast.makeText(getApplicationContext(), "请设置交易密码，否则无法购买商品", Toast.LENGTH_SHORT).show();
		} else
		{
			super.onBackPressed();
		}
	}

	private void initView()
	{
		mMobileEditText = (EditText) findViewById(R.id.mobile);
		mCodeEditText = (EditText) findViewById(R.id.code);
		mPasswordEdit = (EditText) findViewById(R.id.mima);
		mSubmitButton = (Button) findViewById(R.id.submit);
		mGetCodeButton = (Button) findViewById(R.id.get_code);

		mSubmitButton.setOnClickListener(this);
		mGetCodeButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.get_code:
			String phone = mMobileEditText.getText().toString();
			if (phone != null && !phone.equals(""))
			{
				// When the stored phone is null, any phone is accepted; otherwise it must match
				// exactly.
				if (mUser.getPhone() == null || mUser.getPhone().equals(phone))
				{
					sendGetCodeRequest(phone);
				} else
				{
					Toast.makeText(getApplicationContext(), "您输入的手机号与您注册手机号不符，请输入注册手机号", Toast.LENGTH_SHORT).show();
				}
			} else
			{
				Toast.makeText(getApplicationContext(), "请输入手机号", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.submit:
			String codesString = mCodeEditText.getText().toString();
			// Only the code is checked before dispatch; the new-password field is sent as typed,
			// with no repeat or empty check.
			if (!codesString.equals(mCode))
			{
				Toast.makeText(getApplicationContext(), "验证码不正确", Toast.LENGTH_SHORT).show();
			} else
			{
				// Example: type 0 goes to the login reset and type 3 to the forgot flow, while
				// types 1, 2 or any other value go to the trade password request.
				if (mType == 0)
					sendLoginPasswordRequest();
				else if (mType == 3) {
					sendForgetPasswordRequest();
				}else
					sendTradePasswordRequest();
			}
			break;
		}
	}

	private void sendGetCodeRequest(String phone)
	{
		AsyncHttpClient client = new AsyncHttpClient();
		client.post(this, Constants.REQUEST_LIST, RequestParamsHelper.getCodeParams(Constants.GET_CODE_METHOD, 
				Constants.VERSION_1_0, phone, Utils.getVersionName(this)), 
				new BaseHttpResponseHandler<GetCodeResponse>(GetCodeResponse.class)
				{

					@Override
					protected void onSuccess(int statusCode, GetCodeResponse response)
					{
						super.onSuccess(statusCode, response);
						// Unlike registration, the returned code is not tied to a phone, so a code
						// fetched for one number also passes for another typed afterwards.
						mCode = response.getPayload().getItems().get(0).getValidataCode();
						Toast.makeText(getApplicationContext(), "获取验证码成功", Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onErrorCodeError(int errorCode, String errorMsg)
					{
						super.onErrorCodeError(errorCode, errorMsg);
					}

					@Override
					public void onHttpError(int errorCode, String errorMsg)
					{
						super.onHttpError(errorCode, errorMsg);
					}
				});
	}

	private void sendLoginPasswordRequest()
	{
		showProgress();
		String passwordString = mPasswordEdit.getText().toString();
		try
		{
			// If encryption throws, the stack trace is printed and the request is sent with the
			// field's earlier value, which is null on a first attempt.
			mLoginNewPassword = DesUtils.strEnc(passwordString, "YOUR_DES_KEY", null, null);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		AsyncHttpClient client = new AsyncHttpClient();
		// The current username, stored password and custid go with the new encrypted password.
		client.post(getApplicationContext(), Constants.REQUEST_LIST, 
				RequestParamsHelper.getResetPasswordParams(Constants.RESET_LOGIN_METHOD, 
						Constants.VERSION_1_0, mUser.getUsername(), mUser.getPassword(), 
						mUser.getCustid(), mLoginNewPassword, 
						Utils.getVersionName(this)), 
				new BaseHttpResponseHandler<ResetLoginPwResponse>(ResetLoginPwResponse.class)
				{

					@Override
					protected void onSuccess(int statusCode, ResetLoginPwResponse response)
					{
						// After the base handling, the new encrypted login password is passed to
						// SApplication.updateUser, and the server's message is toasted before
						// closing.
						super.onSuccess(statusCode, response);
						((SApplication) getApplicationContext()).updateUser(mLoginNewPassword);
						Toast.makeText(getApplicationContext(), response.getPayload().getMsg(), Toast.LENGTH_SHORT).show();
						finish();
					}

					@Override
					public void onErrorCodeError(int errorCode, String errorMsg)
					{
						super.onErrorCodeError(errorCode, errorMsg);
					}

					@Override
					public void onHttpError(int errorCode, String errorMsg)
					{
						super.onHttpError(errorCode, errorMsg);
					}
				});
	}

	private void sendTradePasswordRequest()
	{
		showProgress();
		String passwordString = mPasswordEdit.getText().toString();
		try
		{
			mTradeNewPassword = DesUtils.strEnc(passwordString, "YOUR_DES_KEY", null, null);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		AsyncHttpClient client = new AsyncHttpClient();
		// The trade request sends customerno where the login request sends custid.
		client.post(getApplicationContext(), Constants.REQUEST_LIST, 
				RequestParamsHelper.getResetTradePasswordParams(Constants.RESET_TRADE_METHOD, 
						Constants.VERSION_1_0, mUser.getUsername(), mUser.getPassword(), 
						mUser.getCustomerno(), mTradeNewPassword, 
						Utils.getVersionName(this)), 
				new BaseHttpResponseHandler<ResetLoginPwResponse>(ResetLoginPwResponse.class)
				{

					@Override
					protected void onSuccess(int statusCode, ResetLoginPwResponse response)
					{
						// The new trade password goes to SApplication.updateTradePassword, not
						// updateUser.
						super.onSuccess(statusCode, response);
						((SApplication) getApplicationContext()).updateTradePassword(mTradeNewPassword);
						Toast.makeText(getApplicationContext(), response.getPayload().getMsg(), 
								Toast.LENGTH_SHORT).show();
						// Only the "set trade password" case continues on to QuestionActivity,
						// tagged as coming from registration; the other types just close.
						if (mType == 2)
						{
							Intent intent = new Intent();
							intent.setClass(getApplicationContext(), QuestionActivity.class);
							intent.putExtra("from", "register");
							startActivity(intent);
						}
						finish();
					}

					@Override
					public void onErrorCodeError(int errorCode, String errorMsg)
					{
						super.onErrorCodeError(errorCode, errorMsg);
					}

					@Override
					public void onHttpError(int errorCode, String errorMsg)
					{
						super.onHttpError(errorCode, errorMsg);
					}
				});
	}
	private void sendForgetPasswordRequest()
	{
		showProgress();
		String passwordString = mPasswordEdit.getText().toString();
		try
		{
			mLoginNewPassword = DesUtils.strEnc(passwordString, "YOUR_DES_KEY", null, null);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		AsyncHttpClient client = new AsyncHttpClient();
		// Sends the same user fields as the trade request, including customerno, but through the
		// forgot-password parameters, with the new login password.
		client.post(getApplicationContext(), Constants.REQUEST_LIST, 
				RequestParamsHelper.getforgetPasswordParams(Constants.FORGET_PASSWORD_METHOD, 
						Constants.VERSION_1_0, mUser.getUsername(), mUser.getPassword(), 
						mUser.getCustomerno(), mLoginNewPassword, 
						Utils.getVersionName(this)), 
				new BaseHttpResponseHandler<ResetLoginPwResponse>(ResetLoginPwResponse.class)
				{
					
					@Override
					protected void onSuccess(int statusCode, ResetLoginPwResponse response)
					{
						// Like the login flow, success passes the new encrypted login password to
						// updateUser.
						super.onSuccess(statusCode, response);
						((SApplication) getApplicationContext()).updateUser(mLoginNewPassword);
						Toast.makeText(getApplicationContext(), response.getPayload().getMsg(), 
								Toast.LENGTH_SHORT).show();
						if (mType == 2)
						{
							Intent intent = new Intent();
							intent.setClass(getApplicationContext(), QuestionActivity.class);
							intent.putExtra("from", "register");
							startActivity(intent);
						}
						finish();
					}
					
					@Override
					public void onErrorCodeError(int errorCode, String errorMsg)
					{
						super.onErrorCodeError(errorCode, errorMsg);
					}
					
					@Override
					public void onHttpError(int errorCode, String errorMsg)
					{
						super.onHttpError(errorCode, errorMsg);
					}
				});
	}
}
