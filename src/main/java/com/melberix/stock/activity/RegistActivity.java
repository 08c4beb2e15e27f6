/*
 * Registration screen that makes the user prove a phone number with a server-sent code before
 * creating an account. "Get code" posts the phone, and the success callback stores both the
 * returned code and the phone it was sent to. "Register" compares the typed phone, code and
 * repeated password against those values, and only then posts the username, phone, DES-encrypted
 * password and referrer. On success it builds a User, hands it to SApplication, opens
 * QuickPayActivity and closes itself.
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
import com.melberix.stock.model.RegistResponse;
import com.melberix.stock.model.User;
import com.melberix.stock.utils.DesUtils;
import com.melberix.stock.utils.Utils;

public class RegistActivity extends BaseActivity implements View.OnClickListener
{
	private EditText mUsernameEditText, mPhoneEditText, mCodeEditText, mPasswordEditText, 
						mPasswordAgainEditText, mRecommendEditText;
	private Button mRegistButton, mGetCodeButton;
	
	/**
	 * Both fields are set together, and only in the get-code success callback, so a code is always
	 * paired with the phone it was sent to.
	 */
	private String mCode, mValidPhone;
	/**
	 * Holds the encrypted password, because the register success callback reads it to fill the
	 * User; the local of the same name in onClick shadows it there.
	 */
	private String password = null;
	
	@Override
	public void onCreateEqually(Bundle savedInstanceState) throws BaseException
	{
		super.onCreateEqually(savedInstanceState);
		setCustomContentView(R.layout.activity_regist, this);
		showLeftIcon(true, R.drawable.navbar_back);
		showTitle(true, getString(R.string.regist));
		showRightTextView(false, null);
		initView();
	}
	
	@Override
	protected void onLeftIconClick()
	{
		finish();
	}
	
	private void initView()
	{
		mRegistButton = (Button) findViewById(R.id.lijizhuce);
		mGetCodeButton = (Button) findViewById(R.id.get_code);
		mUsernameEditText = (EditText) findViewById(R.id.regist_username);
		mPhoneEditText = (EditText) findViewById(R.id.phone);
		mCodeEditText = (EditText) findViewById(R.id.yanzhengma);
		mPasswordEditText = (EditText) findViewById(R.id.denglumima);
		mPasswordAgainEditText = (EditText) findViewById(R.id.denglu_pass_again);
		mRecommendEditText = (EditText) findViewById(R.id.tuijian_name);
		
		mGetCodeButton.setOnClickListener(this);
		mRegistButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.get_code:
			String phone = mPhoneEditText.getText().toString();
			// An empty phone field shows a toast and sends no request.
			if (phone != null && !phone.equals(""))
			{
				sendGetCodeRequest(phone);
			}else {
				Toast.makeText(getApplicationContext(), "请输入手机号", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.lijizhuce:
			// The checks run in a fixed order (phone, then code, then password repeat), and the
			// first failure toasts and stops. Until a code arrives, equals against null is false,
			// so every attempt stops at the phone check.
			String phon = mPhoneEditText.getText().toString();
			String codesString = mCodeEditText.getText().toString();
			String password = mPasswordEditText.getText().toString();
			String passwordAgain = mPasswordAgainEditText.getText().toString();
			
			// mValidPhone stays null until a code has been requested
			if(!phon.equals(mValidPhone))
				Toast.makeText(getApplicationContext(), "请重新获取验证码", Toast.LENGTH_SHORT).show();
			else if(!codesString.equals(mCode))
				Toast.makeText(getApplicationContext(), "验证码不正确", Toast.LENGTH_SHORT).show();
			else if(!password.equals(passwordAgain))
				Toast.makeText(getApplicationContext(), "两次输入的密码不同", Toast.LENGTH_SHORT).show();
			else 
				sendRegistRequest();
			
			break;
		}
	}
	
	private void sendGetCodeRequest(final String phone)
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
						// Recording the phone here means editing the phone field after the code
						// arrives makes registration ask for a new code.
						mValidPhone = phone;
						// Only the first item of the payload is read; an empty item list would
						// throw here.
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
	
	private void sendRegistRequest()
	{
		showProgress();
		String usernameString = mUsernameEditText.getText().toString();
		String phoneString = mPhoneEditText.getText().toString();
		String passwordString = mPasswordEditText.getText().toString();
		String recommendString = mRecommendEditText.getText().toString();
		try
		{
			// If encryption throws, the stack trace is printed and the field keeps its earlier
			// value (null on a first attempt), and the request is still sent.
			password = DesUtils.strEnc(passwordString, "YOUR_DES_KEY", null, null);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		AsyncHttpClient client = new AsyncHttpClient();
		client.post(this, Constants.REQUEST_LIST, RequestParamsHelper.getRegistParams(Constants.REGIST_METHOD, 
				Constants.VERSION_1_0, usernameString, phoneString, password, recommendString,
				Utils.getVersionName(this)), 
				new BaseHttpResponseHandler<RegistResponse>(RegistResponse.class)
				{

					@Override
					protected void onSuccess(int statusCode, RegistResponse response)
					{
						super.onSuccess(statusCode, response);
						// The User gets its username and custid from the first response item, and
						// its password is the encrypted field value, not the plaintext.
						User user = new User();
						user.setCustomerno("-1");
						user.setUsername(response.getPayload().getItems().get(0).getUsername());
						user.setPassword(password);
						user.setCustid(response.getPayload().getItems().get(0).getCustid());
						((SApplication) getApplicationContext()).setUser(user);
						
						// The user is stored before QuickPayActivity starts, and finish() removes
						// registration from the back stack.
						Intent intent = new Intent();
						intent.setClass(RegistActivity.this, QuickPayActivity.class);
						startActivity(intent);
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
