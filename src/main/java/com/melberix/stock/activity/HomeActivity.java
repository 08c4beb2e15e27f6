/*
 * Hosts four fragments behind a bottom tab bar and keeps the title bar, the tab icons and a notice
 * strip in step with the selected tab and the current user. onCreateEqually reads the user and the
 * intent extras, may start a server status check, and then builds the tabs. onResumeEqually reads
 * the user again, resets the title for the current tab and requests the notice again. The left
 * title text either opens LoginActivity or, on tab 1, opens a popup menu; a tapped item's view id
 * is passed to the listener set through setOnTitleItemClickListener.
 */
package com.melberix.stock.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.melberix.stock.R;
import com.melberix.stock.constants.Constants;
import com.melberix.stock.application.SApplication;
import com.melberix.stock.communication.RequestParamsHelper;
import com.melberix.stock.exception.BaseException;
import com.melberix.stock.fragment.HomeFragment;
import com.melberix.stock.fragment.MeFragment;
import com.melberix.stock.fragment.MoreFragment;
import com.melberix.stock.fragment.ProductFragment;
import com.melberix.stock.interfaces.OnTitleItemClickListener;
import com.melberix.stock.model.NoticePayload;
import com.melberix.stock.model.NoticeResponse;
import com.melberix.stock.model.StatusResponse;
import com.melberix.stock.model.User;
import com.melberix.stock.utils.LogTool;
import com.melberix.stock.utils.Utils;

public class HomeActivity extends BaseActivity implements TabHost.OnTabChangeListener,
		View.OnClickListener {
	private FragmentTabHost mTabHost;
	private LayoutInflater layoutInflater;
	/**
	 * This array and the three below share one index per tab (0 to 3), so a new tab needs an entry
	 * in each array, in the same position. onTabChanged also loops over exactly 4 tabs.
	 */
	private Class<?> fragmentArray[] = { HomeFragment.class,
			ProductFragment.class, MeFragment.class, MoreFragment.class };

	private int[] mIconArray = new int[] { R.drawable.tabbar_home_n,
			R.drawable.tabbar_cp_n, R.drawable.tabbar_wd_n,
			R.drawable.tabbar_more_n };

	private int[] mIconSelected = new int[] { R.drawable.tabbar_home_p,
			R.drawable.tabbar_cp_p, R.drawable.tabbar_wd_p,
			R.drawable.tabbar_more_p };

	private int[] mTitles = new int[] { R.string.home, R.string.product,
			R.string.me, R.string.more, };

	/**
	 * Null when nobody is logged in. In that case the left title text shows the login label and
	 * can be tapped, instead of showing the username.
	 */
	private User mUser;

	/**
	 * Time of the back press that showed the exit toast. It starts at 0, so the first press always
	 * shows the toast.
	 */
	private long mPressedTime = 0;
	/**
	 * True opens the product tab (index 1) instead of home.
	 */
	private boolean isFromType = false;

	private LinearLayout mNoticeLayout;
	private TextView mNoticeTextView;
	/**
	 * Set only after a successful notice request that has a title. It stays null until then and is
	 * the payload sent to NoticeActivity.
	 */
	private NoticePayload mNoticePayload;

	@Override
	public void onCreateEqually(Bundle savedInstanceState) throws BaseException {
		super.onCreateEqually(savedInstanceState);
		setCustomContentView(R.layout.activity_home, this);
		mUser = ((SApplication) getApplicationContext()).getCurrentUser();
		isFromType = getIntent().getBooleanExtra("isFromType", false);
		// The null test comes first so that equals is never called on a missing extra. Only the
		// exact string "true" starts the check.
		if (getIntent().getStringExtra("checkstatus") != null
				&& getIntent().getStringExtra("checkstatus").equals("true")) {
			checkStatus();
		}
		// Runs after setCustomContentView because it looks up views in that layout.
		initView();
	}

	@Override
	public void onResumeEqually() throws BaseException {
		super.onResumeEqually();
		// Reads the user again so that a login finished in LoginActivity shows in the title on
		// return.
		mUser = ((SApplication) getApplicationContext()).getCurrentUser();
		setTitleContent(mTabHost.getCurrentTab());
		// The notice is requested on every resume, not only once.
		initData();
	}

	@Override
	public void onDestroyEqually() throws BaseException {
		super.onDestroyEqually();
		dismissPopWindow();
	}

	@Override
	public void onBackPressed() {
		long now = System.currentTimeMillis();
		// Example: a press at 10000 ms shows the toast and stores 10000. A press at 11500 (1500 ≤
		// 2000) finishes the activity. A press at 12500 instead shows the toast again and restarts
		// the window.
		if ((now - mPressedTime) > 2000) {
			Toast.makeText(getApplicationContext(), "\u518d\u6309\u4e00\u6b21\u9000\u51fa\u7a0b\u5e8f", Toast.LENGTH_SHORT)
					.show();
			mPressedTime = now;
		} else {
			finish();
		}

	}

	private void initView() {
		layoutInflater = LayoutInflater.from(this);
		mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
		// setup must run before any addTab call; fragments are placed in the realtabcontent
		// container.
		mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
		int count = fragmentArray.length;
		for (int i = 0; i < count; i++) {
			// The tab id is the index as a string ("0" to "3"), which onTabChanged turns back into
			// a number with Integer.valueOf.
			TabHost.TabSpec tabSpec = mTabHost.newTabSpec(i + "").setIndicator(
					getTabItemView(i));
			mTabHost.addTab(tabSpec, fragmentArray[i], null);
			mTabHost.getTabWidget().getChildAt(i)
					.setBackgroundColor(Color.TRANSPARENT);
			// Tags the tab view with its own index.
			mTabHost.getTabWidget().getChildAt(i).setTag(i + "");
			mTabHost.setOnTabChangedListener(this);
			mTabHost.getTabWidget().setDividerDrawable(R.color.white);
		}
		// When index 1 is chosen here, onTabChanged repaints the tabs, which replaces the home
		// highlight drawn in getTabItemView.
		if (isFromType) {
			mTabHost.setCurrentTab(1);
		} else {
			mTabHost.setCurrentTab(0);
		}
		mNoticeLayout = (LinearLayout) findViewById(R.id.notice_layout);
		mNoticeTextView = (TextView) findViewById(R.id.ad_text);
		mNoticeTextView.setSelected(true);
		mNoticeLayout.setOnClickListener(noticeClickListener);

	}

	/**
	 * 生成底部 Tab 的图标和文字视图，第一个 Tab 默认选中
	 **/
	@SuppressLint("ResourceAsColor")
	private View getTabItemView(int index) {
		// Only index 0 starts with the pressed icon and highlight color. Each call also sets the
		// title for its own index, so while the tabs are built the title ends on the last tab
		// until onTabChanged or onResumeEqually sets it from the real current tab.
		View view = layoutInflater.inflate(R.layout.ui_tab, null);
		ImageView imageView = (ImageView) view.findViewById(R.id.icon);
		imageView.setImageResource(mIconArray[index]);
		TextView textView = (TextView) view.findViewById(R.id.title);
		textView.setText(mTitles[index]);
		if (index == 0) {
			imageView.setImageResource(mIconSelected[index]);
			textView.setTextColor(getResources().getColor(R.color.background));
		}
		setTitleContent(index);
		return view;
	}

	/**
	 * Sets the title directly too, so the refreshed username shows even when tab 0 was already
	 * current.
	 */
	public void setCurrentTabHome() {
		mTabHost.setCurrentTab(0);
		mUser = ((SApplication) getApplicationContext()).getCurrentUser();
		setTitleContent(0);
	}

	@Override
	public void onTabChanged(String tabId) {
		// Repaints all four tabs. The one matching tabId gets the pressed icon and the background
		// color; each of the others gets its normal icon and the tabtitle color.
		setTitleContent(Integer.valueOf(tabId));
		for (int i = 0; i < 4; i++) {
			if (i == Integer.valueOf(tabId)) {
				View tabView = mTabHost.getTabWidget().getChildAt(
						Integer.valueOf(tabId));
				ImageView iconView = (ImageView) tabView
						.findViewById(R.id.icon);
				TextView titleView = (TextView) tabView.findViewById(R.id.title);
				iconView.setImageResource(mIconSelected[Integer
						.valueOf(tabId)]);
				titleView.setTextColor(getResources().getColor(
						R.color.background));
			} else {
				View tabView = mTabHost.getTabWidget().getChildAt(i);
				ImageView iconView = (ImageView) tabView
						.findViewById(R.id.icon);
				TextView titleView = (TextView) tabView.findViewById(R.id.title);
				iconView.setImageResource(mIconArray[i]);
				titleView.setTextColor(getResources().getColor(R.color.tabtitle));
			}
		}
	}

	/**
	 * 根据当前 Tab 设置标题栏内容
	 * 
	 * @param index
	 *            当前 Tab 的序号
	 */
	private void setTitleContent(int index) {
		// Clears the right text on every tab; an index outside 0 to 3 changes nothing else.
		showRightTextView(true, "");
		if (index == 0) {
			showTitle(true, getString(R.string.home));
			if (mUser != null) {
				// With a user present the left text shows the username and ignores taps; without
				// one it shows the login label and a tap opens LoginActivity.
				mLeftTextView.setClickable(false);
			} else {
				mLeftTextView.setClickable(true);
			}
			showLeftTextView(true,
					mUser == null ? getString(R.string.login) : mUser
							.getUsername());
		} else if (1 == index) {
			// On the product tab the left text is always tappable and opens the category popup,
			// not login.
			mLeftTextView.setClickable(true);
			showTitle(true, getString(R.string.product_title));
			showLeftTextView(true, getString(R.string.classify));
			showLeftIcon(false, R.drawable.navbar_fenlei);
		} else if (2 == index) {
			showTitle(true, getString(R.string.me));
			if (mUser != null) {
				mLeftTextView.setClickable(false);
			} else {
				mLeftTextView.setClickable(true);
			}
			showLeftTextView(true,
					mUser == null ? getString(R.string.login) : mUser
							.getUsername());
		} else if (3 == index) {
			showTitle(true, getString(R.string.more));
			if (mUser != null) {
				mLeftTextView.setClickable(false);
			} else {
				mLeftTextView.setClickable(true);
			}
			showLeftTextView(true,
					mUser == null ? getString(R.string.login) : mUser
							.getUsername());
		}
	}

	@Override
	protected void onLeftTextViewClick() {
		// Tabs 0, 2 and 3 send from="homeActivity". LoginActivity reads that value to decide how
		// to return here after a successful login.
		int index = mTabHost.getCurrentTab();
		if (index == 0 || (index == 2) || (index == 3)) {
			Intent intent = new Intent();
			intent.putExtra("from", "homeActivity");
			intent.setClass(this, LoginActivity.class);
			startActivity(intent);
		}
		if (index == 1) {
			// The popup is placed against the left icon view.
			showLeftPopMenu(mLeftIconImageView);
		}
	}

	private PopupWindow mPopWindow;
	private View mPopWindowView;
	private TextView mXiaoweizhaiTextView;
	private TextView mDaiyibaoTextView;
	private TextView mJiansheTextView;
	private TextView mSimuTextView;

	/**
	 * Builds a new popup on each call; the true argument makes it focusable. Placement example:
	 * with a screen height of 1920 px it opens 10 px from the left and 1920/10+20 = 212 px from
	 * the top. Each of the four items routes its click to onClick in this activity.
	 */
	private void showLeftPopMenu(View view) {
		mPopWindowView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.ui_popleft_layout, null, false);
		mPopWindow = new PopupWindow(mPopWindowView, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, true);
		mPopWindow.setBackgroundDrawable(new BitmapDrawable());
		mPopWindow.showAtLocation(view, Gravity.LEFT | Gravity.TOP, 10,
				Utils.getScreenHeight(this) / 10 + 20);
		mXiaoweizhaiTextView = (TextView) mPopWindowView
				.findViewById(R.id.pop_xwz);
		mDaiyibaoTextView = (TextView) mPopWindowView
				.findViewById(R.id.pop_ydb);
		mJiansheTextView = (TextView) mPopWindowView
				.findViewById(R.id.pop_jsxwz);
		mSimuTextView = (TextView) mPopWindowView.findViewById(R.id.pop_sml);
		mXiaoweizhaiTextView.setOnClickListener(this);
		mDaiyibaoTextView.setOnClickListener(this);
		mJiansheTextView.setOnClickListener(this);
		mSimuTextView.setOnClickListener(this);
	}

	private void dismissPopWindow() {
		// Clearing the field makes later calls do nothing. It is called after an item click and
		// when the activity is destroyed.
		if (mPopWindow != null) {
			mPopWindow.dismiss();
			mPopWindow = null;
		}
	}

	@Override
	public void onClick(View v) {
		// Passes the clicked item's id (pop_xwz, pop_ydb, pop_jsxwz or pop_sml) on, then closes
		// the popup. A listener must have been set with setOnTitleItemClickListener before any
		// item is clicked.
		onTitleItemClickListener.onTitleItemClickListener(v.getId());
		dismissPopWindow();
	}

	private OnTitleItemClickListener onTitleItemClickListener;

	public OnTitleItemClickListener getOnTitleItemClickListener() {
		return onTitleItemClickListener;
	}

	public void setOnTitleItemClickListener(
			OnTitleItemClickListener onTitleItemClickListener) {
		this.onTitleItemClickListener = onTitleItemClickListener;
	}

	private void initData() {
		AsyncHttpClient client = new AsyncHttpClient();
		// The strip is shown only when the state is "Successful" and the payload has a title.
		// Either error callback hides it. A success without a title leaves the strip as it was.
		client.post(
				this,
				Constants.GONGGAO_METHOD,
				RequestParamsHelper.getAdvImgRequestParams(),
				new BaseHttpResponseHandler<NoticeResponse>(
						NoticeResponse.class) {

					@Override
					protected void onSuccess(int statusCode,
							NoticeResponse response) {
						super.onSuccess(statusCode, response);
						if (response.getState().equals("Successful")) {
							if (response.getPayload() != null
									&& response.getPayload().getTitle() != null) {
								mNoticePayload = response.getPayload();
								mNoticeLayout.setVisibility(View.VISIBLE);
								mNoticeTextView.setText(response.getPayload()
										.getTitle());
							}
						}
					}

					@Override
					public void onErrorCodeError(int errorCode, String errorMsg) {
						mNoticeLayout.setVisibility(View.GONE);
					}

					@Override
					public void onHttpError(int errorCode, String errorMsg) {
						mNoticeLayout.setVisibility(View.GONE);
					}

				});
	}

	private View.OnClickListener noticeClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Opens NoticeActivity with the last loaded notice under the "payload" key.
			Intent intent = new Intent();
			intent.putExtra("payload", mNoticePayload);
			intent.setClass(HomeActivity.this, NoticeActivity.class);
			startActivity(intent);

		}
	};

	// 服务端返回状态为 1 时直接退出程序
	private void checkStatus() {
		AsyncHttpClient client = new AsyncHttpClient();
		// On success it logs the status and closes the progress dialog. Both error paths only log
		// and close the dialog, so the app keeps running.
		client.get(getApplicationContext(), Constants.STATUS_URL,
				new BaseHttpResponseHandler<StatusResponse>(
						StatusResponse.class) {
					@Override
					protected void onSuccess(int statusCode,
							StatusResponse response) {
						LogTool.i("SplashActivity",
								"status = " + response.getStatus());
						dissmissProgress();
						if (response.getStatus() == 1) {
							// Ends the whole process, not just this activity.
							System.exit(0);
						}
					}

					@Override
					public void onErrorCodeError(int errorCode, String errorMsg) {
						LogTool.i("SplashActivity", "onErrorCodeError");
						dissmissProgress();
					}

					@Override
					public void onHttpError(int errorCode, String errorMsg) {
						LogTool.i("SplashActivity", "onHttpError");
						dissmissProgress();
					}

				});

	}

}
