/*
 * Shows one product's detail screen. It first fills the header, progress and buttons from the list
 * item passed in the intent under "product". It then posts a detail request whose first result
 * item fills two HTML text views and is kept for the purchase step. The state shown (about to
 * start, coming soon, open, or finished) is picked from the list item's is_nice_product, status,
 * allowtime, finishstatus and left amount. Tapping either subscribe button checks allowtime and
 * finishstatus again, and only when neither blocks it does it open DetailPopActivity with the
 * fetched detail item.
 */
package com.melberix.stock.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.melberix.stock.R;
import com.melberix.stock.constants.Constants;
import com.melberix.stock.application.SApplication;
import com.melberix.stock.communication.RequestParamsHelper;
import com.melberix.stock.exception.BaseException;
import com.melberix.stock.model.ProductDetailItem;
import com.melberix.stock.model.ProductDetailResponse;
import com.melberix.stock.model.ProductListItem;
import com.melberix.stock.model.User;
import com.melberix.stock.utils.Utils;

public class DetailActivity extends BaseActivity implements OnClickListener {

    /**
     * Deserialized from the launching intent in initData; every header field, the state choice and
     * the click checks read this object, so it must be present before initView runs.
     */
    private ProductListItem mProductFromList;
    private TextView mCompanyIntoTxt;
    private TextView mProductIntoTxt;
    private ProgressBar mProgressBar;
    private TextView mPercentTxt;
    private TextView mTimeTxt;
    private TextView mMinRenGouTxt;
    private TextView mShouYiTxt;
    private TextView mZhouqiTxt;
    private TextView mMoneyTxt;
    private TextView mShengyuTxt;
    /**
     * Full detail item, assigned only when the detail request succeeds with at least one item;
     * until then it keeps its earlier value, and that value is what the subscribe flow forwards.
     */
    private ProductDetailItem mProduct;
    private Button mRengouTypeButton;
    private TextView mProductNameTxt;
    private TextView mProductTypeTxt;
    private Button mRengouButton;
    private User mUser;

    @Override
    public void onCreateEqually(Bundle savedInstanceState) throws BaseException {
        super.onCreateEqually(savedInstanceState);
        // The layout must be set here, before initView calls findViewById, or every lookup would
        // return null.
        setCustomContentView(R.layout.activity_detail, this);
        showLeftIcon(true, R.drawable.navbar_back);
        showTitle(true, getString(R.string.detail));
        showRightTextView(false, null);
        // initData runs first and starts the detail request, but the request is asynchronous, so
        // refreshUI runs in a later callback, by which time initView has bound the text views it
        // writes to.
        initData();
        initView();

    }

    private void initData() {
        mUser = ((SApplication) getApplicationContext()).getCurrentUser();
        // Read before initView because initDataView dereferences it directly; a missing extra
        // would make the first getter call throw NullPointerException.
        mProductFromList = (ProductListItem) getIntent().getSerializableExtra(
                "product");
        sendGetDetailRequest();
    }

    private void initView() {
        mCompanyIntoTxt = (TextView) findViewById(R.id.detail_company_introduction);
        mProductIntoTxt = (TextView) findViewById(R.id.detail_product_introduction);
        mProductNameTxt = (TextView) findViewById(R.id.product_detail_title);
        mProductTypeTxt = (TextView) findViewById(R.id.product_detail_type);
        mShouYiTxt = (TextView) findViewById(R.id.shouyi_detail);
        mZhouqiTxt = (TextView) findViewById(R.id.zhouqi_detail);
        mMinRenGouTxt = (TextView) findViewById(R.id.description_detail);
        mTimeTxt = (TextView) findViewById(R.id.time_detail);
        mShengyuTxt = (TextView) findViewById(R.id.product_detail_touzi);
        mPercentTxt = (TextView) findViewById(R.id.percent_detail);
        mMoneyTxt = (TextView) findViewById(R.id.product_detail_money);
        mRengouButton = (Button) findViewById(R.id.lijirengou_detail);
        mRengouTypeButton = (Button) findViewById(R.id.rengou_type);
        mProgressBar = (ProgressBar) findViewById(R.id.bar);
        mRengouTypeButton.setOnClickListener(this);
        mRengouButton.setOnClickListener(this);

        // Called last so that all views are bound and the click listeners are attached before
        // state-specific text and colours are applied.
        initDataView();
    }

    @Override
    protected void onLeftIconClick() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.lijirengou_detail:
        case R.id.rengou_type:
            // Both buttons share one check, which reads the list item rather than the detail item.
            // allowtime is tested before finishstatus, so a product with allowtime "2" shows the
            // start toast even if it is also marked "1-finish".
            String status = mProductFromList.getFinishstatus();
            String allowTime = mProductFromList.getAllowtime();
            if ("2".equals(allowTime)) {
                Toast.makeText(DetailActivity.this, "即将开始", Toast.LENGTH_SHORT)
                        .show();
            } else if ("1".equals(allowTime)) {
                Toast.makeText(DetailActivity.this, "敬请期待", Toast.LENGTH_SHORT)
                        .show();
            } else if (status != null && status.equals("1-finish")) {
                Toast.makeText(DetailActivity.this, "该产品已认购结束",
                        Toast.LENGTH_SHORT).show();
            } else {
                // Reached only when allowtime is neither "1" nor "2" and finishstatus is not
                // "1-finish"; the is_nice_product and status rules used for display are not
                // applied here.
                showBottomPopWindow(mRengouButton);
            }
            break;
        }
    }

    @Override
    public void onResumeEqually() throws BaseException {
        super.onResumeEqually();
    }

    @Override
    public void onDestroyEqually() throws BaseException {
        super.onDestroyEqually();
    }

    private void showBottomPopWindow(View parent) {

        Intent intent = new Intent();
        // Forwards the fetched detail item, not the list item, because the popup reads fields such
        // as the minimum amount and smallest step from it.
        intent.putExtra("product", mProduct);
        intent.setClass(DetailActivity.this, DetailPopActivity.class);
        startActivity(intent);

    }

    private void initDataView() {
        String type = mProductFromList.getProd_cat_name();
        String status = mProductFromList.getStatus();
        String finishstatus = mProductFromList.getFinishstatus();
        String allowTime = mProductFromList.getAllowtime();
        String deadlineUnit = mProductFromList.getDeadlineunit();
        String time = mProductFromList.getAllowinvesttime();
        String isNiceProduct = mProductFromList.getIs_nice_product();
        // Both amounts come as strings; a null or non-numeric value throws here, before any view
        // is filled.
        double borrowAmount = Double.parseDouble(mProductFromList
                .getBorrowamount());
        double leftAmount = Double.parseDouble(mProductFromList.getLeftamount());
        // This is the share still left, not the share sold. For example, borrow 200000 and left
        // 50000 give 50000 / 200000 * 100 = 25.0. The float literal widens to double, so no
        // precision is lost.
        double percent = (leftAmount / borrowAmount) * 100.0f;

        mProductTypeTxt.setText(type);

        mProductNameTxt.setText(mProductFromList.getName());
        mShouYiTxt.setText(mProductFromList.getAnnualrate() + "%");
        mMinRenGouTxt.setText(Utils.priceFormat(mProductFromList
                .getMintenderedsum()) + "元起购");
        // The cast truncates, so 25.9 becomes progress 25; the state methods below may later reset
        // it to 0.
        mProgressBar.setProgress((int) percent);

        // time is formatted as yyyyMMddHHmm...
        if (time != null && time.length() > 12) {
            // The guard needs at least 13 characters, but only the first 12 are used, as
            // four-digit year, then two digits each for month, day, hour and minute. Shorter or
            // null values leave mTimeTxt with its layout text.
            String year = time.substring(0, 4);
            String month = time.substring(4, 6);
            String day = time.substring(6, 8);
            String hour = time.substring(8, 10);
            String minu = time.substring(10, 12);
            mTimeTxt.setText(year + "-" + month + "-" + day + " " + hour + ":"
                    + minu);
        }
        // Only "M" means months; any other unit falls through to days. A null unit throws
        // NullPointerException.
        if (deadlineUnit.equals("M")) {
            mZhouqiTxt.setText(mProductFromList.getDeadline() + "个月");
        } else {
            mZhouqiTxt.setText(mProductFromList.getDeadline() + "天");

        }
        // type must be non-null here; a category not in this chain keeps the tag background from
        // the layout.
        if (type.equals("小微债")) {
            mProductTypeTxt.setBackgroundResource(R.drawable.tag_xwz_bg);
        } else if (type.equals("贷易宝")) {
            mProductTypeTxt.setBackgroundResource(R.drawable.tag_dyb_bg);
        } else if (type.equals("建设小微债")) {
            mProductTypeTxt.setBackgroundResource(R.drawable.tag_jsxwz_bg);
        } else if (type.equals("私募产品")) {
            mProductTypeTxt.setBackgroundResource(R.drawable.tag_sml_bg);
        }

        // For products flagged "1", only status "3" or "5" can show anything but finished. Within
        // those, allowtime decides first, then the left amount: for example status "5", allowtime
        // "0" and left 50000 give the open state, and left 0 gives finished.
        if (isNiceProduct != null && isNiceProduct.equals("1")) {
            if (status != null
                    && (status.equals("3") || status.equals("5"))) {
                if (allowTime != null && allowTime.equals("2")) {
                    liJiStart(percent);
                } else if (allowTime != null && allowTime.equals("1")) {
                    qiDai(percent);
                } else {
                    if (leftAmount > 0) {
                        unFinishStatus(percent);
                    } else {
                        finishStatus(percent);

                    }
                }
            } else {
                finishStatus(percent);
            }
        } else {
            // Non-flagged products ignore status and the left amount; allowtime decides first,
            // then finishstatus.
            if ("2".equals(allowTime)) {
                liJiStart(percent);
            } else if ("1".equals(allowTime)) {
                qiDai(percent);
            } else if (finishstatus != null
                    && finishstatus.equals("0-unfinish")) {
                unFinishStatus(percent);
            } else if ("1-finish".equals(finishstatus)) {
                finishStatus(percent);

            }
        }
    }

    /**
     * About-to-start state: shows the opening time and hides progress and percent, so the amount
     * reads 0元 and progress is zeroed.
     */
    private void liJiStart(double percent) {
        mRengouButton.setText("即将开始");
        mRengouTypeButton.setText("即将开始");
        mRengouTypeButton.setBackgroundResource(R.drawable.ontline_btn_n);
        mRengouTypeButton.setTextColor(mContext.getResources().getColor(
                R.color.background));
        mTimeTxt.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        mPercentTxt.setVisibility(View.GONE);
        mProgressBar.setProgress(0);
        mShengyuTxt.setText(R.string.shengyu);
        mMoneyTxt.setText("0" + "元");
        // The percent text is still updated even though it was just hidden, so it is current if
        // another state later shows it.
        mPercentTxt.setText((Utils.changeDouble(percent)) + "%");
    }

    /**
     * Same layout as liJiStart except for its button text and the label resource on mShengyuTxt.
     */
    private void qiDai(double percent) {

        mRengouButton.setText("敬请期待");
        mRengouTypeButton.setText("敬请期待");
        mRengouTypeButton.setBackgroundResource(R.drawable.ontline_btn_n);
        mRengouTypeButton.setTextColor(mContext.getResources().getColor(
                R.color.background));
        mTimeTxt.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        mPercentTxt.setVisibility(View.GONE);
        mProgressBar.setProgress(0);
        mShengyuTxt.setText(R.string.guimo);
        mMoneyTxt.setText("0" + "元");
        mPercentTxt.setText((Utils.changeDouble(percent)) + "%");
    }

    /**
     * Open state, the only one that hides the time and shows progress and percent, with a
     * white-on-filled button style.
     */
    private void unFinishStatus(double percent) {
        mRengouButton.setText("立即投资");
        mRengouTypeButton.setText("立即投资");
        mRengouTypeButton.setBackgroundResource(R.drawable.kaihu_background);
        mRengouTypeButton.setTextColor(mContext.getResources().getColor(
                R.color.white));
        mTimeTxt.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        mPercentTxt.setVisibility(View.VISIBLE);
        mShengyuTxt.setText(R.string.guimo);
        // Shows the full borrow amount in units of ten thousand: 2500000 / 10000 = 250, which is
        // then formatted and given the 万元 suffix.
        mMoneyTxt.setText(Utils.priceFormat(Double.parseDouble(mProductFromList
                .getBorrowamount()) / 10000.0f)
                + "万元");
        mPercentTxt.setText((Utils.changeDouble(percent)) + "%");

    }

    /**
     * Finished state; unlike the other states it also recolours mRengouButton's background, using
     * the same colour as the text of the second button.
     */
    private void finishStatus(double percent) {
        mRengouButton.setText("认购结束");
        mRengouButton.setBackgroundColor(mContext.getResources().getColor(
                R.color.finish_status));
        mRengouTypeButton.setText(R.string.end);
        mRengouTypeButton.setBackgroundResource(R.drawable.ontline_btn_un);
        mRengouTypeButton.setTextColor(mContext.getResources().getColor(
                R.color.finish_status));
        mTimeTxt.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        mPercentTxt.setVisibility(View.GONE);
        mProgressBar.setProgress(0);
        mShengyuTxt.setText(R.string.guimo);
        mMoneyTxt.setText("0" + "元");
        mPercentTxt.setText((Utils.changeDouble(percent)) + "%");
    }

    private void refreshUI() {
        // Both fields are HTML from the server; a null from either getter is passed straight to
        // Html.fromHtml.
        mProductIntoTxt.setText(Html.fromHtml(mProduct.getDetail()));
        mCompanyIntoTxt.setText(Html.fromHtml(mProduct.getBusinessdetail()));
    }

    /**
     * Posts the product id, a method name, an API version and the app's version name to the shared
     * request endpoint, and parses the reply as ProductDetailResponse through the base handler.
     */
    private void sendGetDetailRequest() {
        AsyncHttpClient client = new AsyncHttpClient();

        client.post(
                Constants.REQUEST_LIST,
                RequestParamsHelper.getProductDetailParams(Constants.PRODUCT_DETAIL_METHOD,
                        Constants.VERSION_1_0, mProductFromList.getId(),
                        Utils.getVersionName(this)),
                new BaseHttpResponseHandler<ProductDetailResponse>(
                        ProductDetailResponse.class) {

                    @Override
                    protected void onSuccess(int statusCode,
                            ProductDetailResponse t) {
                        super.onSuccess(statusCode, t);
                        // Only the first item is used; a null or empty list leaves mProduct and
                        // both introduction views unchanged.
                        if (t.getPayload().getItems() != null
                                && t.getPayload().getItems().size() != 0) {
                            mProduct = t.getPayload().getItems().get(0);
                            refreshUI();
                        }

                    }

                    // Error handling is left entirely to BaseHttpResponseHandler, so a failed
                    // request leaves mProduct as it was.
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
