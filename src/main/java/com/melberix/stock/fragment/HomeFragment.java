/*
 * Home screen: onCreateView reads the current user, binds views and sends two POST requests, one
 * for banner ads and one for recommended products. A banner reply fills a ViewPager with a page
 * indicator and starts a Timer whose task posts to a Handler that advances the page, wrapping at
 * the item count. onPause cancels that timer, and onResume rebuilds the banner once one exists.
 * Taps are routed by login and customer-number state to login, registration, quick-pay or product
 * detail, and category tiles restart HomeActivity with a type code.
 */
package com.melberix.stock.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.melberix.stock.R;
import com.melberix.stock.constants.Constants;
import com.melberix.stock.activity.DetailActivity;
import com.melberix.stock.activity.HomeActivity;
import com.melberix.stock.activity.LoginActivity;
import com.melberix.stock.activity.QuickPayActivity;
import com.melberix.stock.activity.RegistActivity;
import com.melberix.stock.adapter.ImagePagerAdapter;
import com.melberix.stock.adapter.ProductAdapter;
import com.melberix.stock.application.SApplication;
import com.melberix.stock.communication.RequestParamsHelper;
import com.melberix.stock.component.CirclePageIndicator;
import com.melberix.stock.model.AdvItem;
import com.melberix.stock.model.AdvResponse;
import com.melberix.stock.model.ProductListItem;
import com.melberix.stock.model.ProductListResponse;
import com.melberix.stock.model.User;
import com.melberix.stock.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class HomeFragment extends BaseFragment implements ImagePagerAdapter.ImageClickLisner, View.OnClickListener {

	private ViewPager mViewPager;
	private View mView;
	private TextView mKaihuButton;

	/** 图片滚动 */
	private ImageView mDefaultImageView;
	private CirclePageIndicator mCirclePageIndicator;
	/**
	 * Items from the last banner reply; the Handler wraps the page index at this list's size, so
	 * it must match what the adapter shows.
	 */
	private List<AdvItem> mAdvItems = new ArrayList<AdvItem>();
	private ImagePagerAdapter mImagePagerAdapter;

	private Timer mHomeBannerTimer;
	/**
	 * Next page index for auto-scroll; it is not reset when the banner is rebuilt, so scrolling
	 * resumes where it stopped.
	 */
	private int mHomeBannerCount = 0;

	private LinearLayout mGuoyouLayout;
	private LinearLayout mZijinLayout;
	private LinearLayout mChanpinLayout;
	private RelativeLayout mKaihuLayout;

	private RelativeLayout mXiaoweiLayout;
	private RelativeLayout mDaiyibaoLayout;
	private RelativeLayout mJiansheLayout;
	private RelativeLayout mSimuLayout;

	/********************* 账户信息 ***********************/
	private User mUser;

	/********************* 推荐产品 ***********************/
	private LinearLayout mNiceProductLayout;
	private ListView mNiceListView;
	private ProductAdapter mNiceProductAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Both requests are sent after initView because their callbacks write into the views and
		// the adapter bound there.
		mView = inflater.inflate(R.layout.fragment_home, null);

		initData();
		initView();

		sendGetAdvRequest();
		sendGetNiceProductRequest();

		return mView;
	}

	private void initData() {
		// Snapshot taken at creation; click handlers read the user again because login state can
		// change later.
		mUser = ((SApplication) getActivity().getApplicationContext()).getCurrentUser();
	}

	private void initView() {

		mGuoyouLayout = (LinearLayout) mView.findViewById(R.id.guoyou_layout);
		mZijinLayout = (LinearLayout) mView.findViewById(R.id.zijin_layout);
		mChanpinLayout = (LinearLayout) mView.findViewById(R.id.chanpin_layout);
		mGuoyouLayout.setOnClickListener(this);
		mZijinLayout.setOnClickListener(this);
		mChanpinLayout.setOnClickListener(this);

		mDefaultImageView = (ImageView) mView.findViewById(R.id.default_img);

		mKaihuLayout = (RelativeLayout) mView.findViewById(R.id.kaihu_layout);
		mKaihuButton = (TextView) mView.findViewById(R.id.kaihu);
		mCirclePageIndicator = (CirclePageIndicator) mView.findViewById(R.id.home_indicator);
		mViewPager = (ViewPager) mView.findViewById(R.id.home_viewpager);

		// The block stays visible for a null user, a null customer number or "-1"; only a user
		// with any other customer number hides it.
		if (mUser != null && mUser.getCustomerno() != null && !mUser.getCustomerno().equals("-1")) {
			mKaihuLayout.setVisibility(View.GONE);
		} else {
			mKaihuLayout.setVisibility(View.VISIBLE);
		}

		mKaihuButton.setOnClickListener(this);

		mXiaoweiLayout = (RelativeLayout) mView.findViewById(R.id.xiaoweizhai_layout);
		mDaiyibaoLayout = (RelativeLayout) mView.findViewById(R.id.daiyibao_layout);
		mJiansheLayout = (RelativeLayout) mView.findViewById(R.id.jianshe_layout);
		mSimuLayout = (RelativeLayout) mView.findViewById(R.id.simu_layout);
		mXiaoweiLayout.setOnClickListener(this);
		mDaiyibaoLayout.setOnClickListener(this);
		mJiansheLayout.setOnClickListener(this);
		mSimuLayout.setOnClickListener(this);

		/**************************推荐产品********************************/
		mNiceProductLayout = (LinearLayout) mView.findViewById(R.id.nice_product_layout);
		mNiceListView = (ListView) mView.findViewById(R.id.nice_product);
		mNiceProductAdapter = new ProductAdapter(getActivity());
		mNiceListView.setAdapter(mNiceProductAdapter);
		mNiceListView.setOnItemClickListener(itemClickListener);
	}

	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Routing: no user goes to LoginActivity; customer number "-1" shows a toast and opens
			// QuickPayActivity; anyone else opens DetailActivity with the tapped product.
			mUser = ((SApplication) getActivity().getApplicationContext()).getCurrentUser();
			if (mUser == null) {
				Intent intent = new Intent();
				intent.putExtra("from", "else");
				intent.setClass(getActivity(), LoginActivity.class);
				startActivity(intent);
			} else if (mUser.getCustomerno().equals("-1")) {
				Toast.makeText(getActivity(), "请先开户", Toast.LENGTH_SHORT).show();
				Intent intent = new Intent();
				intent.setClass(getActivity(), QuickPayActivity.class);
				startActivity(intent);
			} else {
				Intent intent = new Intent();
				// The adapter only ever receives the single-item list from the product reply, so
				// this is that one product.
				intent.putExtra("product", mNiceProductAdapter.getItem(position));
				intent.setClass(getActivity(), DetailActivity.class);
				startActivity(intent);
			}
		}
	};

	@Override
	public void onPause() {
		super.onPause();
		// Null until the first banner reply builds the header. cancel stops further ticks and
		// purge removes the cancelled task from the timer's queue.
		if (mHomeBannerTimer != null) {
			mHomeBannerTimer.cancel();
			mHomeBannerTimer.purge();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// the banner timer that onPause cancelled starts again
		if (mViewPager.getAdapter() != null) {
			initHeaderView(mAdvItems);
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		// No user goes to registration; any logged-in user goes to QuickPayActivity whatever the
		// customer number.
		case R.id.kaihu:
			mUser = ((SApplication) getActivity().getApplicationContext()).getCurrentUser();
			if (mUser == null) {
				intent.setClass(getActivity(), RegistActivity.class);
				startActivity(intent);
			} else {
				intent.setClass(getActivity(), QuickPayActivity.class);
				startActivity(intent);
			}
			break;

		// Each category tile restarts HomeActivity with its own type code and isFromType=true; the
		// four cases differ only in that code.
		case R.id.xiaoweizhai_layout:
			intent.putExtra("type", "pc003");
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			intent.putExtra("isFromType", true);
			intent.setClass(getActivity(), HomeActivity.class);
			startActivity(intent);
			break;

		case R.id.daiyibao_layout:
			intent.putExtra("type", "pc001");
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			intent.putExtra("isFromType", true);
			intent.setClass(getActivity(), HomeActivity.class);
			startActivity(intent);
			break;

		case R.id.jianshe_layout:
			intent.putExtra("type", "pc004");
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			intent.putExtra("isFromType", true);
			intent.setClass(getActivity(), HomeActivity.class);
			startActivity(intent);
			break;

		case R.id.simu_layout:
			intent.putExtra("type", "pc002");
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			intent.putExtra("isFromType", true);
			intent.setClass(getActivity(), HomeActivity.class);
			startActivity(intent);
			break;

		// The three info tiles only show a long toast with fixed text.
		case R.id.guoyou_layout:
			Toast.makeText(getActivity(), "经江苏省政府授权，江苏省金融办批准设立，平台受江苏省金融办严格监管", Toast.LENGTH_LONG).show();
			break;

		case R.id.zijin_layout:
			Toast.makeText(getActivity(), "多层次的风险防范措施严控信用风险，运用成熟的三方存管体系和独立的资金清算保障用户资金和信息安全", Toast.LENGTH_LONG).show();
			break;

		case R.id.chanpin_layout:
			Toast.makeText(getActivity(), "支持全部或部分转让，灵活便捷。", Toast.LENGTH_LONG).show();
			break;

		}
	}

	/********************* 头部广告栏 BEGIN ***********************/
	private void initHeaderView(List<AdvItem> advItems) {

		// The placeholder image is hidden once real banner data exists.
		mDefaultImageView.setVisibility(View.GONE);

		// Each call builds a new adapter and a new Timer; it relies on onPause having cancelled
		// the previous timer.
		mImagePagerAdapter = new ImagePagerAdapter(getActivity());
		mViewPager.setAdapter(mImagePagerAdapter);

		mCirclePageIndicator.setFillColor(getResources().getColor(R.color.white));
		mImagePagerAdapter.setImagesUrl(advItems);
		mCirclePageIndicator.setViewPager(mViewPager);
		mImagePagerAdapter.setImageClickLisner(this);

		mHomeBannerTimer = new Timer();
		TimerTask homeTimerTask = new TimerTask() {

			@Override
			public void run() {

				// The TimerTask runs on the timer's background thread, so it only posts a message,
				// and the page change happens in the Handler.
				Message message = new Message();
				message.what = 1;
				mHomeBannerHandler.sendMessage(message);
			}
		};

		// First tick after 1000 ms, then one every 5000 ms.
		mHomeBannerTimer.schedule(homeTimerTask, 1000, 5000);

	}

	/**
	 * Created with the no-argument constructor, so it is bound to the Looper of the thread that
	 * constructs the fragment.
	 */
	private Handler mHomeBannerHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case 1:
				// Shows the current index, then advances it. With 3 items the pages go 0, 1, 2;
				// the counter then reaches 3 and resets to 0. With an empty list it stays at 0.
				mViewPager.setCurrentItem(mHomeBannerCount);
				mHomeBannerCount++;
				if (mHomeBannerCount >= mAdvItems.size()) {
					mHomeBannerCount = 0;
				}
				break;
			}

		}

	};

	@Override
	public void imageClick(int position) {

		// The position indexes the adapter's own item list, which was set from the same banner
		// items.
		String url = mImagePagerAdapter.getImageUrl().get(position).getLink();
		// A null or empty link makes the banner tap do nothing; otherwise the URI goes to any app
		// that can view it.
		if (url != null && !url.equals("")) {
			Uri uri = Uri.parse(url);
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(it);
		}

	}

	/********************* 头部广告栏 END ***********************/

	/********************* 获取头部广告栏请求 BEGIN ***********************/
	private void sendGetAdvRequest() {

		AsyncHttpClient client = new AsyncHttpClient();
		// 30-second timeout for this request.
		client.setTimeout(30000);
		client.post(getActivity(), Constants.BANNERS_METHOD, RequestParamsHelper.getAdvImgRequestParams(), new BaseFragmentHttpResponseHandler<AdvResponse>(AdvResponse.class) {

			@Override
			protected void onSuccess(int statusCode, AdvResponse response) {
				super.onSuccess(statusCode, response);

				// Stored before initHeaderView so that the Handler's wrap-around uses this list's
				// size.
				mAdvItems = response.getPayload().getItems();
				initHeaderView(response.getPayload().getItems());
			}

			// These overrides only defer to the base handler, which hides progress and shows a
			// toast.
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

	/********************* 获取头部广告栏请求 END ***********************/

	/********************* 获取推荐产品请求 BEGIN ***********************/
	private void sendGetNiceProductRequest() {

		// The base handler hides this indicator on success and on either error path.
		showProgress();

		AsyncHttpClient client = new AsyncHttpClient();
		client.setTimeout(30000);
		client.post(getActivity(), Constants.REQUEST_LIST, RequestParamsHelper.getNiceProductParams(Constants.NICE_PRODUCT_METHOD, Constants.VERSION_1_1, Utils.getVersionName(getActivity())),
				new BaseFragmentHttpResponseHandler<ProductListResponse>(ProductListResponse.class) {

					@Override
					protected void onSuccess(int statusCode, ProductListResponse response) {
						super.onSuccess(statusCode, response);

						// Only the first product in the reply is shown; the section is hidden when
						// the payload or item list is null or empty.
						if (null != response.getPayload() && null != response.getPayload().getItems() && response.getPayload().getItems().size() > 0) {
							mNiceProductLayout.setVisibility(View.VISIBLE);
							List<ProductListItem> products = new ArrayList<ProductListItem>();
							products.add(response.getPayload().getItems().get(0));
							mNiceProductAdapter.setListData(products);
							// Runs after setListData so it works from the new single row.
							Utils.setListViewHeightBasedOnChildren(mNiceListView);
						} else {
							mNiceProductLayout.setVisibility(View.GONE);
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

	/********************* 获取推荐产品请求 END ***********************/
}
