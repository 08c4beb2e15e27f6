/*
 * Collects an investment amount in a bottom-anchored window and places an order for the detail
 * item passed in under "product". The amount starts at the product's minimum and moves by its
 * smallest step with the plus and minus icons. The agreement box starts checked, and its text
 * opens the agreement screen. Confirming runs two chained requests: the first fetches the current
 * user's account channel number, and only its success sends the create-order request with the
 * amount shown at that moment. A successful order opens PayActivity with the new order number and
 * closes this window.
 */
package com.melberix.stock.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.melberix.stock.R;
import com.melberix.stock.constants.Constants;
import com.melberix.stock.application.SApplication;
import com.melberix.stock.communication.RequestParamsHelper;
import com.melberix.stock.exception.BaseException;
import com.melberix.stock.model.CreateOrderResponse;
import com.melberix.stock.model.ProductDetailItem;
import com.melberix.stock.model.UaAcctResponse;
import com.melberix.stock.model.User;
import com.melberix.stock.utils.Utils;

public class DetailPopActivity extends BaseActivity implements OnClickListener {

    private TextView mJineTextView;
    private TextView mShengyuJineTextView;
    private ImageView mJianhaoImageView;
    private ImageView mJiahaoImageView;
    /**
     * Filled only in sendCreateOrderRequest, from the amount view at the moment the order is sent.
     */
    private String applicationamount;
    private CheckBox mCheckBox;
    private TextView mXieyiTextView;
    private Button mSureButton;
    private User mUser;
    /**
     * Detail item forwarded by DetailActivity; initView reads it immediately, so a null extra
     * throws there.
     */
    private ProductDetailItem mProductItem;

    @Override
    public void onCreateEqually(Bundle savedInstanceState) throws BaseException {
        super.onCreateEqually(savedInstanceState);
        setFinishOnTouchOutside(true); // 这一句是为了实现dialog以外的地方是否可以dismiss
        setCustomContentView(R.layout.ui_detail_bottompop, this);
        showLeftIcon(false, R.drawable.navbar_back);
        showTitle(false, getString(R.string.detail));
        showRightTextView(false, null);
        // Anchoring to the bottom with full width and content height makes the window sit as a
        // sheet over the previous screen.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        initData();
        initView();
    }

    private void initData() {

        mProductItem = (ProductDetailItem) getIntent().getSerializableExtra(
                "product");
        mUser = ((SApplication) getApplicationContext()).getCurrentUser();
    }

    private void initView() {
        mXieyiTextView = (TextView) findViewById(R.id.xieyi);
        mCheckBox = (CheckBox) findViewById(R.id.checkbox);
        mSureButton = (Button) findViewById(R.id.fene_sure);
        mJineTextView = (TextView) findViewById(R.id.jine);
        mShengyuJineTextView = (TextView) findViewById(R.id.shengyu_jine);
        mJiahaoImageView = (ImageView) findViewById(R.id.jiahao);
        mJianhaoImageView = (ImageView) findViewById(R.id.jianhao);
        // The amount view holds a plain integer string; the plus and minus handlers parse it back
        // with Integer.parseInt.
        mJineTextView.setText(mProductItem.getMintenderedsum());
        // Shows the remaining amount in units of ten thousand, for example 50000 / 10000 = 5
        // before formatting.
        mShengyuJineTextView.setText(Utils.priceFormat(Double.parseDouble(mProductItem
                .getLeftamount()) /10000.0f)
                + "万元");
        mSureButton.setOnClickListener(this);
        mJiahaoImageView.setOnClickListener(this);
        mJianhaoImageView.setOnClickListener(this);
        mXieyiTextView.setOnClickListener(this);
        // Starts checked, so confirming proceeds unless the user clears the box.
        mCheckBox.setChecked(true);
    }

    @Override
    public void onClick(View v) {

        // Read on every click, including the agreement link, where it is not used.
        String jine = mJineTextView.getText().toString();

        switch (v.getId()) {
        case R.id.xieyi:
            Intent intent = new Intent();

            intent.putExtra("xieyi", mProductItem.getBuyagreement());
            intent.setClass(getApplicationContext(), XieyiActivity.class);
            startActivity(intent);
            break;

        case R.id.jianhao:
            // never go below the minimum subscription amount
            if (Integer.parseInt(jine) > Integer.parseInt(mProductItem
                    .getMintenderedsum()))
                mJineTextView.setText(Integer.parseInt(jine)
                        - Integer.parseInt(mProductItem.getSmallestflowunit())
                        + "");

            break;
        case R.id.jiahao:
            // Adds one step per click, for example 1000 becomes 1100 with step 100; no comparison
            // with the remaining amount is made here.
            mJineTextView.setText(Integer.parseInt(jine)
                    + Integer.parseInt(mProductItem.getSmallestflowunit()) + "");
            break;
        case R.id.fene_sure:
            // The box is the only precondition checked here before the network chain starts.
            if (mCheckBox.isChecked()) {

                sendUaAcctRequest();

            } else {

                Toast.makeText(getApplicationContext(),
                        "请阅读并勾选《示例平台认购协议》", Toast.LENGTH_SHORT).show();

            }
            break;

        }
    }

    private void sendUaAcctRequest() {
        // The progress indicator is shown before the first of the two chained requests.
        showProgress();
        AsyncHttpClient client = new AsyncHttpClient();
        // Sends the stored username, password and customer number of the current user; the whole
        // user object is dereferenced, so this screen needs a logged-in user.
        client.post(
                this,
                Constants.REQUEST_LIST,
                RequestParamsHelper.getUaAcctParams(
                        Constants.GET_UA_ACCT_DEPOSIT_METHOD,
                        Constants.VERSION_1_0,
                        mUser.getUsername(), mUser.getPassword(),
                        mUser.getCustomerno(),
                        Utils.getVersionName(this)),
                new BaseHttpResponseHandler<UaAcctResponse>(
                        UaAcctResponse.class) {

                    @Override
                    protected void onSuccess(int statusCode,
                            UaAcctResponse uaAcctResponse) {
                        super.onSuccess(statusCode, uaAcctResponse);

                        // Only the first account item's channel number is used; an empty or null
                        // list stops the chain with no order request.
                        if (uaAcctResponse.getPayload().getItems() != null
                                && uaAcctResponse.getPayload().getItems().size() > 0) {
                            sendCreateOrderRequest(uaAcctResponse
                                    .getPayload().getItems().get(0).getChannelno());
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

    private void sendCreateOrderRequest(String channelNo) {
        // The amount is read when the account reply arrives rather than when confirm was tapped,
        // so taps made in between are included.
        applicationamount = mJineTextView.getText().toString();
        String projectid = mProductItem.getId();

        AsyncHttpClient client = new AsyncHttpClient();
        client.post(
                this,
                Constants.REQUEST_LIST,
                RequestParamsHelper.getCreateOrderParams(
                        Constants.CREATE_ORDER_METHOD,
                        Constants.VERSION_1_0,
                        mUser.getUsername(), mUser.getPassword(),
                        applicationamount, mUser.getCustomerno(),
                        projectid, channelNo,
                        Utils.getVersionName(this)),
                new BaseHttpResponseHandler<CreateOrderResponse>(
                        CreateOrderResponse.class) {

                    @Override
                    protected void onSuccess(int statusCode,
                            CreateOrderResponse response) {
                        super.onSuccess(statusCode, response);

                        // Shows the server's message, then takes the order number from the first
                        // item only; the payload must contain at least one item.
                        Toast.makeText(getApplicationContext(),
                                response.getPayload().getMsg(),
                                Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent();
                        intent.putExtra("orderno", response.getPayload()
                                .getItems().get(0).getOrderno());
                        intent.setClass(getApplicationContext(),
                                PayActivity.class);
                        startActivity(intent);
                        // Finishing after starting PayActivity removes this window from the back
                        // stack, so going back from payment returns to the detail screen.
                        finish();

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

}
