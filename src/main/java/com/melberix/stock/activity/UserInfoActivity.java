/*
 * Shows the user profile: account name, bound bank card and risk assessment label, plus rows that
 * open password reset, card binding and the risk questionnaire, and a logout button. A customer
 * number of "-1" is treated as no bound card, so labels are filled locally; otherwise the
 * risk-level and account queries are posted and their first items fill the labels. A successful
 * return from the questionnaire re-posts the risk query to refresh the label. Logout removes the
 * stored user and goes to HomeActivity.
 */
package com.melberix.stock.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.melberix.stock.R;
import com.melberix.stock.constants.Constants;
import com.melberix.stock.application.SApplication;
import com.melberix.stock.communication.RequestParamsHelper;
import com.melberix.stock.exception.BaseException;
import com.melberix.stock.model.RiskInfoItem;
import com.melberix.stock.model.RiskInfoResponse;
import com.melberix.stock.model.UaAcctItem;
import com.melberix.stock.model.UaAcctResponse;
import com.melberix.stock.model.User;
import com.melberix.stock.utils.LogTool;
import com.melberix.stock.utils.Utils;

/**
 * 
 * @Description: 用户信息页面
 * 
 */
public class UserInfoActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Request code for QuestionActivity; only this code combined with RESULT_OK triggers a reload
	 * of the risk level.
	 */
	private static final int QUESTION_RESULT = 106;
	
	private RelativeLayout mUpdatePassLayout;
	private RelativeLayout mUpdateDealPassLayout;
	private RelativeLayout mMyBankLayout;
	private RelativeLayout mQuestionLayout;
	
	private TextView mMyBankStatusTextView;
	private TextView mAccountTextView;
	private TextView mQuestionLabelTextView;
	
	private User mUser;
	
	private Button mLogoutButton;
	

	@Override
	public void onCreateEqually(Bundle savedInstanceState) throws BaseException {
		super.onCreateEqually(savedInstanceState);
		setCustomContentView(R.layout.activity_userinfo, this);
		showLeftIcon(true, R.drawable.navbar_back);
		showTitle(true, getString(R.string.user_info));
		showRightTextView(false, null);
		// initData must come first because initView reads mUser to choose which labels to set and
		// which requests to send.
		initData();
		initView();
	}
	/**
	 * 初始化数据
	 */
	private void initData(){
		mUser =  ((SApplication) getApplicationContext()).getCurrentUser();
	}
	@Override
	protected void onLeftIconClick() {
		finish();
	}
	
	private void initView(){
		mMyBankStatusTextView = (TextView) findViewById(R.id.mybank);
		mAccountTextView = (TextView) findViewById(R.id.account);
		mQuestionLabelTextView = (TextView) findViewById(R.id.label);
		mUpdatePassLayout = (RelativeLayout) findViewById(R.id.update_pass_layout);
		mUpdateDealPassLayout = (RelativeLayout) findViewById(R.id.update_deal_pass_layout);
		mMyBankLayout = (RelativeLayout) findViewById(R.id.mybank_layout);
		mQuestionLayout = (RelativeLayout) findViewById(R.id.question);
		mLogoutButton = (Button) findViewById(R.id.logout);
		mUpdatePassLayout.setOnClickListener(this);
		mUpdateDealPassLayout.setOnClickListener(this);
		mMyBankLayout.setOnClickListener(this);
		mLogoutButton.setOnClickListener(this);
		mQuestionLayout.setOnClickListener(this);

		
		if (mUser != null) {
			String custNo = mUser.getCustomerno();
			
			// "-1" means no bound card: both labels are set locally and neither request is sent.
			// getCustomerno() must not return null here.
			if (custNo.equals("-1")){
				mMyBankStatusTextView.setText("未绑定");
				mQuestionLabelTextView.setText("未评测");
				mQuestionLabelTextView.setTextColor(getApplicationContext().getResources().getColor(R.color.background));
			}else{
				sendRiskInfoRequest();
				sendUaAcctRequest();
			}
			
	        String username = mUser.getUsername();	    
	        if (username != null) {
	        	mAccountTextView.setText(username);
			}
		}
	}
	
	/**
	 * 初始化评测结果数据
	 */
	private void initPoint(RiskInfoItem item){
		if (item.getPoint() != null) {
			// parseInt throws NumberFormatException for non-numeric text. The three ranges don't
			// overlap: point 75 fails the first test, passes 60 <= 75 < 80 and is labelled class
			// B, while 80 or more gives class A.
			int point = Integer.parseInt(item.getPoint());
			if (point < 60) {
				mQuestionLabelTextView.setText("低风险承受类C");
			}
			if (point >= 60 && point < 80) {
				mQuestionLabelTextView.setText("中等风险承受能力类B");
			}
			if (point >= 80) {
				mQuestionLabelTextView.setText("高风险承受能力类A");
			}
			mQuestionLabelTextView.setTextColor(getApplicationContext().getResources().getColor(R.color.tabtitle));
		}else{
			mQuestionLabelTextView.setText("未评测");
			mQuestionLabelTextView.setTextColor(getApplicationContext().getResources().getColor(R.color.background));
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
			case R.id.mybank_layout:
				// The bank row navigates only when no card is bound; with a bound card a tap does
				// nothing.
				if (mUser != null && mUser.getCustomerno().equals("-1")) {
					intent.setClass(UserInfoActivity.this,QuickPayActivity.class);
					startActivity(intent);
				}
				break;
			case R.id.update_pass_layout:
				intent.setClass(UserInfoActivity.this,ResetPasswordActivity.class);
				intent.putExtra("type", 0);
				startActivity(intent);
				break;
			case R.id.update_deal_pass_layout:
				intent.setClass(UserInfoActivity.this,ResetPasswordActivity.class);
				intent.putExtra("type", 1);
				startActivity(intent);
				break;
			case R.id.question:
				// A null user or customer number "-1" blocks the questionnaire with a toast;
				// otherwise it starts for a result so the label can be refreshed.
				if (mUser == null || mUser.getCustomerno().equals("-1")) {
					Toast.makeText(getApplicationContext(),
							"您尚未绑定绑银行卡！",
							Toast.LENGTH_SHORT).show();
					break;
				}
				intent.setClass(UserInfoActivity.this, QuestionActivity.class);
				startActivityForResult(intent, QUESTION_RESULT);
				break;
			case R.id.logout:		//退出
				LogTool.i("Logout", "退出登录");

				((SApplication) getApplicationContext()).delUser();
				
				intent.setClass(getApplicationContext(), HomeActivity.class);
				startActivity(intent);
				finish();

				break;
			default:
				break;
		} 
	}
	
	@Override
	public void onActivityResultEqually(int requestCode, int resultCode, Intent data) throws BaseException {
		// Any other result, such as backing out of the questionnaire, leaves the label as it was.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case QUESTION_RESULT:
					//更新评测结果
					sendRiskInfoRequest();
					break;
	
				default:
					break;
			}
		}
	}
	
	/**
	 * 获取银行卡信息
	 * kingdom.kifp.get_ua_acct_deposit
	 */
	private void sendUaAcctRequest(){		
		// Unlike sendRiskInfoRequest, this calls no showProgress; when started from initView, both
		// requests run at the same time.
		AsyncHttpClient client = new AsyncHttpClient();
        client.post(this, Constants.REQUEST_LIST, 
        		RequestParamsHelper.getUaAcctParams(Constants.GET_UA_ACCT_DEPOSIT_METHOD, Constants.VERSION_1_0, mUser.getUsername(), mUser.getPassword(), mUser.getCustomerno(),
        				Utils.getVersionName(this)),
				new BaseHttpResponseHandler<UaAcctResponse>(UaAcctResponse.class) {
					protected void onSuccess(int statusCode, UaAcctResponse response) {
						super.onSuccess(statusCode, response);
						if (response.getPayload().getItems() != null && response.getPayload().getItems().size() > 0) {
							UaAcctItem item = response.getPayload().getItems().get(0);
							String bankAccount = item.getBankaccount();
							// Shows the bank name plus the last four characters of the account, so
							// an account ending "5678" gives "(尾号5678)". The account must have at
							// least four characters for substring to succeed.
							mMyBankStatusTextView.setText(item.getBankname()+ "(尾号"+bankAccount.substring(bankAccount.length() - 4, bankAccount.length()) + ")");
						}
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
	
	/**
	 * 获取风险评估等级
	 * kingdom.kifp.get_risk_info
	 */
	private void sendRiskInfoRequest(){		
		showProgress();
		AsyncHttpClient client = new AsyncHttpClient();
        client.post(this, Constants.REQUEST_LIST, 
        		RequestParamsHelper.getRiskInfoParams(Constants.RISK_INFO_METHOD, Constants.VERSION_1_0, mUser.getCustomerno(),
        				Utils.getVersionName(this)),
				new BaseHttpResponseHandler<RiskInfoResponse>(RiskInfoResponse.class) {
					protected void onSuccess(int statusCode, RiskInfoResponse response) {
						super.onSuccess(statusCode, response);
						if (response.getPayload().getItems() != null && response.getPayload().getItems().size() > 0) {
							RiskInfoItem item = response.getPayload().getItems().get(0);
							initPoint(item);
						}else{
							mQuestionLabelTextView.setText("未评测");
							mQuestionLabelTextView.setTextColor(getApplicationContext().getResources().getColor(R.color.background));
						}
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
