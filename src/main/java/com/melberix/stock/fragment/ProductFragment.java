/*
 * Shows a paged, pull-to-refresh product list in an XListView and checks login and account state
 * before opening a row. onCreateView first takes the product list cached on SApplication, then
 * initView wires the list, registers with HomeActivity for title-menu picks and calls
 * startRefresh. onRefresh and onLoadMore set mPageIndex and call sendProductListRequest. Its
 * callbacks replace or append adapter data, write the result back to the application cache and
 * step the page back on failure. mProductCat is the category sent with each request; the "type"
 * intent extra and title-menu picks set it.
 */
package com.melberix.stock.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.melberix.stock.R;
import com.melberix.stock.constants.Constants;
import com.melberix.stock.activity.DetailActivity;
import com.melberix.stock.activity.HomeActivity;
import com.melberix.stock.activity.LoginActivity;
import com.melberix.stock.activity.QuickPayActivity;
import com.melberix.stock.adapter.ProductAdapter;
import com.melberix.stock.application.SApplication;
import com.melberix.stock.communication.RequestParamsHelper;
import com.melberix.stock.component.XListView;
import com.melberix.stock.interfaces.OnTitleItemClickListener;
import com.melberix.stock.model.ProductListItem;
import com.melberix.stock.model.ProductListResponse;
import com.melberix.stock.model.User;
import com.melberix.stock.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品页面
 */
public class ProductFragment extends BaseFragment implements View.OnClickListener, XListView.IXListViewListener, OnTitleItemClickListener {

    private View mView;
    /**
     * Replaced in onCreateView by the application's cached list, which may be null; initView
     * checks for null and empty before giving it to the adapter.
     */
    private List<ProductListItem> mProductCacheList = new ArrayList<>();
    private XListView mProductList;
    private ProductAdapter mAdapter;
    private LinearLayout mRRankLayout;
    private LinearLayout mNRankLayout;
    private ImageView mRUpImg;
    private ImageView mRDownImg;
    private ImageView mNUpImg;
    private ImageView mNDownImg;

    /**
     * Direction shown by each rank header; onClick flips the flag and swaps the arrow images to
     * match.
     */
    private boolean isRUp = false;
    private boolean isNUp = false;
    /**
     * 1-based page number sent with each request; 1 makes onSuccess replace the list, any higher
     * value makes it append.
     */
    private int mPageIndex = 1;

    private User mUser;
    /**
     * Null means no category filter; it is passed as-is into the request params.
     */
    private String mProductCat = null;
    private String mProductType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_product, null);
        // Lets the list show rows from an earlier load before the first reply arrives.
        mProductCacheList = ((SApplication) getActivity().getApplicationContext()).getProductLists();
        // Read from the host activity's intent, so it applies each time this fragment is created
        // under that activity.
        mProductType = getActivity().getIntent().getStringExtra("type");
        initView();
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initView() {
        mRRankLayout = (LinearLayout) mView.findViewById(R.id.rongzi_paixu);
        mNRankLayout = (LinearLayout) mView.findViewById(R.id.shouyi_paixu);
        mRUpImg = (ImageView) mView.findViewById(R.id.rongzi_up);
        mRDownImg = (ImageView) mView.findViewById(R.id.rongzi_down);
        mNUpImg = (ImageView) mView.findViewById(R.id.shouyi_up);
        mNDownImg = (ImageView) mView.findViewById(R.id.shouyi_down);

        // Initial images match the state the true branch of onClick sets while the flags are
        // false, so the first tap goes to the else branch and lights the up arrow.
        mRDownImg.setImageResource(R.drawable.jiantou_down_p);
        mNDownImg.setImageResource(R.drawable.jiantou_down_p);
        mRRankLayout.setOnClickListener(this);
        mNRankLayout.setOnClickListener(this);

        mProductList = (XListView) mView.findViewById(R.id.product);
        mAdapter = new ProductAdapter(getActivity());
        mProductList.setDivider(null);
        mProductList.setPullRefreshEnable(true);
        // Load-more starts enabled; onSuccess turns it off when a page after the first comes back
        // without a payload.
        mProductList.setPullLoadEnable(true);
        mProductList.setXListViewListener(this);
        if (mProductCacheList != null && mProductCacheList.size() > 0) {
            mAdapter.setListData(mProductCacheList);
        }
        mProductList.setAdapter(mAdapter);
        mProductList.setOnItemClickListener(itemClickListener);
        ((HomeActivity) getActivity()).setOnTitleItemClickListener(this);

        // A null or empty "type" leaves mProductCat null, so the first request carries no
        // category.
        if (mProductType != null && !mProductType.equals("")) {
            mProductCat = mProductType;
        }
        // Comes after mProductCat is set, so any load it starts already uses the intent's
        // category.
        mProductList.startRefresh();
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // The user is read on each tap, not kept from creation, so a login done after this
            // fragment was built is seen; no user leads to LoginActivity with "from" set to
            // "else".
            mUser = ((SApplication) getActivity().getApplicationContext()).getCurrentUser();
            if (mUser == null) {
                Intent intent = new Intent();
                intent.putExtra("from", "else");
                intent.setClass(getActivity(), LoginActivity.class);
                startActivity(intent);
            } else {
                // A customer number of "-1" shows a toast and opens QuickPayActivity instead of
                // the details.
                if (mUser.getCustomerno().equals("-1")) {
                    Toast.makeText(getActivity(), "请先开户", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), QuickPayActivity.class);
                    startActivity(intent);
                } else {
                    // E.g. tapping the first product row gives position 1, which is adapter item
                    // 0.
                    Intent intent = new Intent();
                    // the list header occupies position 0
                    intent.putExtra("product", mAdapter.getItem(position - 1));
                    intent.setClass(getActivity(), DetailActivity.class);
                    startActivity(intent);
                }
            }

        }

    };

    /**
     * Each menu id sets a fixed category code and reloads from page 1 through a refresh; any other
     * id leaves the category and the list unchanged.
     */
    public void onTitleItemClickListener(int id) {
        switch (id) {
            case R.id.pop_ydb:
                mProductCat = "pc001";
                mProductList.startRefresh();
                break;
            case R.id.pop_sml:
                mProductCat = "pc002";
                mProductList.startRefresh();
                break;
            case R.id.pop_xwz:
                mProductCat = "pc003";
                mProductList.startRefresh();
                break;
            case R.id.pop_jsxwz:
                mProductCat = "pc004";
                mProductList.startRefresh();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rongzi_paixu:
                // Example: with isRUp false, a tap shows up_p and down_n and sets it true; the
                // next tap restores the starting images.
                if (isRUp) {
                    mRUpImg.setImageResource(R.drawable.jiantou_up_n);
                    mRDownImg.setImageResource(R.drawable.jiantou_down_p);
                    isRUp = false;
                } else {
                    mRUpImg.setImageResource(R.drawable.jiantou_up_p);
                    mRDownImg.setImageResource(R.drawable.jiantou_down_n);
                    isRUp = true;
                }
                break;
            case R.id.shouyi_paixu:
                if (isNUp) {
                    mNUpImg.setImageResource(R.drawable.jiantou_up_n);
                    mNDownImg.setImageResource(R.drawable.jiantou_down_p);
                    isNUp = false;
                } else {
                    mNUpImg.setImageResource(R.drawable.jiantou_up_p);
                    mNDownImg.setImageResource(R.drawable.jiantou_down_n);
                    isNUp = true;
                }
                break;
        }

    }

    private void sendProductListRequest() {
        // All params go as strings, so the page index is concatenated with "" and the size stays
        // fixed at 10.
        String pageSize = "10";
        AsyncHttpClient client = new AsyncHttpClient();
        // Timeout is given in milliseconds: 30 seconds.
        client.setTimeout(30 * 1000);
        client.post(getActivity(), Constants.REQUEST_LIST,
                RequestParamsHelper.getProductListParams(Constants.PRODUCT_LIST_METHOD, Constants.VERSION_1_1, mPageIndex + "", pageSize,
                        mProductCat, Utils.getVersionName(getActivity())),
                new BaseFragmentHttpResponseHandler<ProductListResponse>(ProductListResponse.class) {

                    @Override
                    protected void onSuccess(int statusCode, ProductListResponse response) {
                        super.onSuccess(statusCode, response);
                        // Both stop calls run for every reply, because refresh and load-more share
                        // this request and nothing records which one started it.
                        mProductList.stopLoadMore();
                        mProductList.stopRefresh();
                    // A missing payload on page 1 clears the adapter and the cache so stale rows
                    // do not stay; on later pages it only disables load-more.
                    if (response.getPayload() != null) {
                        mProductList.setPullLoadEnable(true);
                        // E.g. after a refresh and two loads the adapter holds pages 1 to 3 in
                        // order; the whole adapter list, not just this page, is then written back
                        // to the application cache.
                        if (mPageIndex == 1) { 
                            mAdapter.setListData(response.getPayload().getItems());
                        } else {
                            mAdapter.addListData(response.getPayload().getItems());
                        }
    
                        ((SApplication) getActivity().getApplicationContext()).setProductLists(mAdapter.getListData());
                    } else {
                        if (mPageIndex == 1) { 
                            mAdapter.clearListData();
                            ((SApplication) getActivity().getApplicationContext()).delProductLists();
                        } else {
                            mProductList.setPullLoadEnable(false);
                        }
    
                    }
                    }
    
                    @Override
                    public void onErrorCodeError(int errorCode, String errorMsg) {
                        super.onErrorCodeError(errorCode, errorMsg);
                        mProductList.stopLoadMore();
                        mProductList.stopRefresh();
                        // Undoes the increment from onLoadMore so a retry asks for the same page,
                        // e.g. a failed page 3 returns the index to 2; page 1 is never lowered.
                        if (mPageIndex > 1) {
                            mPageIndex--;
                        }
                    }
    
                    @Override
                    public void onHttpError(int errorCode, String errorMsg) {
                        super.onHttpError(errorCode, errorMsg);
                        mProductList.stopLoadMore();
                        mProductList.stopRefresh();
                        // Same rollback for transport failures, so error codes and HTTP errors
                        // leave mPageIndex the same way.
                        if (mPageIndex > 1) {
                            mPageIndex--;
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Reset to 1 so onSuccess replaces the list instead of appending to it.
        mPageIndex = 1;
        sendProductListRequest();
    }

    @Override
    public void onLoadMore() {
        // Incremented before sending; the error callbacks undo it if the request fails.
        mPageIndex++;
        sendProductListRequest();
    }

}
