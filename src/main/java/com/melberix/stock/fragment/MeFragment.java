/*
 * Account page: onCreateView only binds views and click listeners, while every onResume checks the
 * user held by SApplication and either redirects to login or requests account info. The first item
 * of a successful reply is kept in mAccountInfo, its phone is passed to SApplication, and the
 * welcome text and four amounts are refreshed. Recharge and withdraw taps depend on both the
 * customer number and that loaded info; the other rows just open their activities.
 */
package com.melberix.stock.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.melberix.stock.R;
import com.melberix.stock.constants.Constants;
import com.melberix.stock.activity.LoginActivity;
import com.melberix.stock.activity.MyCapitalDetailActivity;
import com.melberix.stock.activity.MyDealActivity;
import com.melberix.stock.activity.MyProductActivity;
import com.melberix.stock.activity.QuickPayActivity;
import com.melberix.stock.activity.ReChargeActivity;
import com.melberix.stock.activity.TiXianActivity;
import com.melberix.stock.activity.UserInfoActivity;
import com.melberix.stock.application.SApplication;
import com.melberix.stock.communication.RequestParamsHelper;
import com.melberix.stock.model.AccountInfoItem;
import com.melberix.stock.model.AccountInfoResponse;
import com.melberix.stock.model.User;
import com.melberix.stock.utils.LogTool;
import com.melberix.stock.utils.Utils;

public class MeFragment extends BaseFragment implements View.OnClickListener {

	/*基础界面元素*/
	private View mView;
	private TextView mWelcomeTxt;
	private TextView mYueTxt;
	private TextView mTixianTxt;
	private TextView mChargeTxt;
	private TextView mZuoriShouyiTextView;
	private TextView mLeijiShouyiTextView;
	private TextView mTotalTextView;
	
	private RelativeLayout mUserInfoLayout;
	private RelativeLayout mProductLayout;
	private RelativeLayout mDealLayout;
	private RelativeLayout mCapitalLayout;
	
	private User mUser;
	/**
	 * Null until the first successful account reply; while it is null, recharge and withdraw taps
	 * do nothing for a customer number other than "-1".
	 */
	private AccountInfoItem mAccountInfo;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LogTool.i("MeFragment", "onCreateView");
		// Only binds views; loading is left to onResume so that it repeats each time the page
		// returns.
		mView = inflater.inflate(R.layout.fragment_me, null);
			
		initView();
		
		return mView;
	
	}
	
	@Override
	public void onResume() {
		super.onResume();
		LogTool.i("MeFragment", "onResume");
		// Read again on each resume, so a login made elsewhere takes effect when the user comes
		// back; the login screen gets "from"="home".
		mUser = ((SApplication)getActivity().getApplicationContext()).getCurrentUser();
		if (mUser == null) {
			Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
			Intent intent = new Intent();
			intent.putExtra("from", "home");
			intent.setClass(getActivity(), LoginActivity.class);
			startActivity(intent);
		} else {
			// A fresh request on every resume means the amounts reload after returning from
			// recharge, withdrawal or any other screen.
			sendAccoutInfoRequest();
		}
	}
	
	private void initData() {
		mUser = ((SApplication)getActivity().getApplicationContext()).getCurrentUser();
		if (mUser == null) {
			Intent intent = new Intent();
			intent.setClass(getActivity(), LoginActivity.class);
			startActivity(intent);
		} else {
			sendAccoutInfoRequest();
		}
	}
	
	private void initView() {
		
		mChargeTxt = (TextView) mView.findViewById(R.id.chongzhi);
		mTixianTxt = (TextView) mView.findViewById(R.id.tixian);
		mWelcomeTxt = (TextView) mView.findViewById(R.id.welcome);
		mYueTxt = (TextView) mView.findViewById(R.id.yue);
		mTotalTextView = (TextView) mView.findViewById(R.id.zonge);
		mLeijiShouyiTextView = (TextView) mView.findViewById(R.id.leijishouyi);
		mZuoriShouyiTextView = (TextView) mView.findViewById(R.id.zuorishouyi);
		
		mUserInfoLayout = (RelativeLayout) mView.findViewById(R.id.user_info);
		mProductLayout = (RelativeLayout) mView.findViewById(R.id.myproduct_info);
		mDealLayout = (RelativeLayout) mView.findViewById(R.id.mydeal_info);
		mCapitalLayout = (RelativeLayout) mView.findViewById(R.id.mycapital_info);
		
		mChargeTxt.setOnClickListener(this);
		mTixianTxt.setOnClickListener(this);
		mUserInfoLayout.setOnClickListener(this);
		mProductLayout.setOnClickListener(this);
		mDealLayout.setOnClickListener(this);
		mCapitalLayout.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {
		
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.chongzhi:
			// Relies on mUser set in onResume. Customer number "-1" goes to QuickPayActivity;
			// otherwise the recharge screen opens only once account info has loaded, and it
			// receives getKy() as "ky".
			if (mUser.getCustomerno().equals("-1")) {
				intent.setClass(getActivity(), QuickPayActivity.class);
				startActivity(intent);
			} else if (mAccountInfo != null) {
				intent.putExtra("ky", mAccountInfo.getKy());
				intent.setClass(getActivity(), ReChargeActivity.class);
				startActivity(intent);
			}
			break;

		case R.id.tixian:
			// Same routing as recharge, ending at TiXianActivity.
			if (mUser.getCustomerno().equals("-1")) {
				intent.setClass(getActivity(), QuickPayActivity.class);
				startActivity(intent);
			} else if (mAccountInfo != null) {
				intent.putExtra("ky", mAccountInfo.getKy());
				intent.setClass(getActivity(), TiXianActivity.class);
				startActivity(intent);
			}
			break;
			
		// The four row entries open their screens without checking account state.
		case R.id.user_info:
			intent.setClass(getActivity(), UserInfoActivity.class);
			startActivity(intent);
			break;
			
		case R.id.myproduct_info:
			intent.setClass(getActivity(), MyProductActivity.class);
			startActivity(intent);
			break;
			
		case R.id.mydeal_info:
			intent.setClass(getActivity(), MyDealActivity.class);
			startActivity(intent);
			break;
			
		case R.id.mycapital_info:
			intent.setClass(getActivity(), MyCapitalDetailActivity.class);
			startActivity(intent);
			break;
			
		default:
			break;
		}
		
	}
	
	private void refreshUI() {
		// Called only after mAccountInfo has been set from a reply; each amount goes through
		// Utils.priceFormat before display.
		mWelcomeTxt.setText("你好，"+mUser.getUsername());
		mYueTxt.setText(Utils.priceFormat(mAccountInfo.getKy()));
		mTotalTextView.setText(Utils.priceFormat(mAccountInfo.getZzc()));
		mLeijiShouyiTextView.setText(Utils.priceFormat(mAccountInfo.getYssy()));
		mZuoriShouyiTextView.setText(Utils.priceFormat(mAccountInfo.getYslx()));
	}
	
	/******************** 获取账户信息请求 begin************************/
	private void sendAccoutInfoRequest() {

		// Hidden again by the base handler when the reply or an error arrives.
		showProgress();

		AsyncHttpClient client = new AsyncHttpClient();
		// Sends the stored username, password and customer number with the app version. Unlike
		// HomeFragment's requests, no timeout is set here, so the client default applies.
		client.post(getActivity(), Constants.REQUEST_LIST, RequestParamsHelper.getAccountInfoParams(Constants.ACCOUNT_INFO_METHOD, Constants.VERSION_1_0, mUser.getUsername(),
				mUser.getPassword(), mUser.getCustomerno(), Utils.getVersionName(getActivity())), new BaseFragmentHttpResponseHandler<AccountInfoResponse>(AccountInfoResponse.class) {

					@Override
					protected void onSuccess(int statusCode, AccountInfoResponse response) {
						super.onSuccess(statusCode, response);
						
						// Only the first item is used; a null or empty list leaves the current
						// values on screen.
						if (response.getPayload().getItems() != null && response.getPayload().getItems().size() != 0) {
							// Stored first because refreshUI and the click handlers read
							// mAccountInfo; the reply's phone is then passed to
							// SApplication.updateUserPhone.
							mAccountInfo = response.getPayload().getItems().get(0);
							((SApplication) getActivity().getApplicationContext()).updateUserPhone(response.getPayload().getItems().get(0).getPhone());
							refreshUI();
						}
						
					}

					// Failures rely on the base handler to hide progress and show the toast.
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
	/******************** 获取账户信息请求 end *************************/

}
