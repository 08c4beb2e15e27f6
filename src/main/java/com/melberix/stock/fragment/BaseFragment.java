/*
 * Base for the app's fragments. On resume and pause it reports page start and end to Umeng's
 * MobclickAgent, and it offers a response handler type that subclasses use for HTTP calls. That
 * handler ignores replies once the fragment has no activity, hides the host's progress indicator
 * after a typed success or an error, and shows a toast on errors. Showing and hiding progress is
 * passed to the host activity only when it is a BaseActivity; otherwise both do nothing.
 */
package com.melberix.stock.fragment;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.melberix.stock.activity.BaseActivity;
import com.melberix.stock.communication.CustomHttpResponseHandler;

import org.apache.http.Header;

public class BaseFragment extends Fragment {

	protected Dialog mProgressDialog;

	@Override
	public void onResume() {
		super.onResume();
		// Every subclass reports under this one fixed page name. Subclasses that override onResume
		// or onPause must call super to keep the start and end pair matched.
		MobclickAgent.onPageStart("MainScreen"); // 统计页面
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MainScreen");
	}

	/**
	 * Non-static so its callbacks can reach the enclosing fragment's getActivity() and progress
	 * methods.
	 */
	public class BaseFragmentHttpResponseHandler<T> extends CustomHttpResponseHandler<T> {

		public BaseFragmentHttpResponseHandler(Class<T> entityClass) {
			super(entityClass);
		}

		// a reply that arrives after the fragment has left its activity is dropped
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			if (getActivity() != null) {
				super.onSuccess(statusCode, headers, responseBody);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			if (getActivity() != null) {
				super.onFailure(statusCode, headers, responseBody, error);
			}
		}

		@Override
		protected void onSuccess(int statusCode, T response) {
			// The parent's typed handling runs first, then the host's progress indicator is
			// hidden.
			super.onSuccess(statusCode, response);
			dissmissProgress();
		}

		@Override
		public void onErrorCodeError(int errorCode, String errorMsg) {
			super.onErrorCodeError(errorCode, errorMsg);
			dissmissProgress();
			// Shows the server's message when one is given, otherwise a fixed fallback text.
			if (errorMsg != null) {
				Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(getActivity(), "网络不给力", Toast.LENGTH_LONG).show();
			}
		}

		@Override
		public void onHttpError(int errorCode, String errorMsg) {
			super.onHttpError(errorCode, errorMsg);
			dissmissProgress();
			// HTTP-level failures always get the fallback text; errorMsg is not shown.
			Toast.makeText(getActivity(), "网络不给力", Toast.LENGTH_LONG).show();
		}
	}

	public void showProgress() {
		// Does nothing when the fragment is detached, since instanceof is false for a null
		// activity.
		if (isFromBaseActivity()) {
			((BaseActivity) getActivity()).showProgress();
		}
	}

	public void dissmissProgress() {
		if (isFromBaseActivity()) {
			((BaseActivity) getActivity()).dissmissProgress();
		}
	}

	public boolean isFromBaseActivity() {
		return getActivity() instanceof BaseActivity;
	}
}
