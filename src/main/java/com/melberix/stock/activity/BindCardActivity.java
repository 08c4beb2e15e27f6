/*
 * Screen titled with R.string.bind. It has a confirm button and a row that opens a bottom popup
 * with province and city wheels, built from CitiesUtil data for Constants.CITIES. Changing the
 * province wheel reloads the city wheel with that province's cities and resets it to the first
 * one. Every wheel change writes "province city" into the row's text. Confirm starts HomeActivity
 * without finishing this screen.
 */
package com.melberix.stock.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melberix.stock.R;
import com.melberix.stock.adapter.WheelViewStringAdapter;
import com.melberix.stock.component.ScrollWheelView;
import com.melberix.stock.component.WheelView;
import com.melberix.stock.constants.Constants;
import com.melberix.stock.exception.BaseException;
import com.melberix.stock.interfaces.OnWheelChangedListener;
import com.melberix.stock.model.Province;
import com.melberix.stock.utils.CitiesUtil;
import com.melberix.stock.utils.Utils;

import java.util.ArrayList;

/*
 * 绑卡
 */
public class BindCardActivity extends BaseActivity implements View.OnClickListener, OnWheelChangedListener{
	private Button mConfirmButton;
	private RelativeLayout mProvinceLayout;
	private TextView mProvinceTxt;
	
	private LinearLayout mRootLayout;
	private PopupWindow mPopupWindow;
	private View mBottomPopView;
	private ScrollWheelView mProvinceWheel;
	private ScrollWheelView mCityWheel;
	private WheelViewStringAdapter mCityAdapter;
	
	/**
	 * Province names shown on the province wheel, derived from provinces.
	 */
	private ArrayList<String> provinceArray;
	private ArrayList<Province> provinces;
	/**
	 * Cities of the currently selected province; replaced whenever the province changes.
	 */
	private ArrayList<String> cityArray;
	/**
	 * Current selection, seeded with the first province and its first city.
	 */
	private String selectProvinceStr;
	private String selectCityStr;
	
	@Override
	public void onCreateEqually(Bundle savedInstanceState) throws BaseException {
		// super creates the progress dialog. The content must be added before initView, whose
		// findViewById calls need the inflated layout.
		super.onCreateEqually(savedInstanceState);
		setCustomContentView(R.layout.activity_bind, this);
		showLeftIcon(true, R.drawable.navbar_back);
		showTitle(true, getString(R.string.bind));
		// Hides the right text with INVISIBLE, so the title keeps its space.
		showRightTextView(false, null);
		initView();
		initBottomPop();
	}
	
	private void initView(){
		mRootLayout = (LinearLayout) findViewById(R.id.bind_root_layout);
		
		mConfirmButton = (Button) findViewById(R.id.queren);
		mProvinceLayout = (RelativeLayout) findViewById(R.id.select_province);
		mProvinceTxt = (TextView) findViewById(R.id.shengshi);
		mConfirmButton.setOnClickListener(this);
		mProvinceLayout.setOnClickListener(this);
	}
	
	@Override
	protected void onLeftIconClick() {
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.queren:
			// This screen stays on the back stack, since finish is not called.
			Intent intent = new Intent();
			intent.setClass(BindCardActivity.this, HomeActivity.class);
			startActivity(intent);
			break;
		case R.id.select_province:
		    showOrDismissPop();
			break;

		default:
			break;
		}
	}
	
	private void initBottomPop() {
		mBottomPopView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
		.inflate(R.layout.ui_wheelview_province, null);
		mProvinceWheel = (ScrollWheelView) mBottomPopView.findViewById(R.id.province_wheel);
		
		provinces = CitiesUtil.getProvincesList(this, Constants.CITIES);
		provinceArray = CitiesUtil.getAllProvinces(provinces);
		// Assumes at least one province; get(0) throws on an empty list.
		cityArray = CitiesUtil.getAllCitiesFromProvince(provinces, provinceArray.get(0));
		mProvinceWheel.setAdapter(new WheelViewStringAdapter(provinceArray));
		mProvinceWheel.setCurrentItem(0);
		mProvinceWheel.setVisibleItems(5);
		mProvinceWheel.setCyclic(false);
		mProvinceWheel.addChangingListener(this);
		
		mCityWheel = (ScrollWheelView) mBottomPopView.findViewById(R.id.city_wheel);
		mCityAdapter = new WheelViewStringAdapter(cityArray);
		mCityWheel.setAdapter(mCityAdapter);
		mCityWheel.setCurrentItem(0);
		mCityWheel.setVisibleItems(5);
		mCityWheel.setCyclic(false);
		mCityWheel.addChangingListener(this);
		// The seeded selection is not written to mProvinceTxt until the first wheel change.
		selectProvinceStr = mProvinceWheel.getAdapter().getItem(0);
		selectCityStr = mCityWheel.getAdapter().getItem(0);
		
		mPopupWindow = Utils.creatFullPopupWindow(this, mBottomPopView, R.style.popwindow_bottom_anim_style);

	}
	
	private void showOrDismissPop() {
		// Always shows the popup at the bottom of the root layout, then hides the soft keyboard
		// through the base helper.
		mPopupWindow.showAtLocation(mRootLayout, Gravity.BOTTOM, 0, 0);
		onBackgroundHideKeyboardClick(null);
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {

		// Both wheels share this listener, so the view id tells them apart.
		if (wheel.getId() == R.id.province_wheel) {
			String selectProvince = wheel.getAdapter().getItem(newValue);
			cityArray = CitiesUtil.getAllCitiesFromProvince(provinces, selectProvince);
			// Example: moving the province wheel to index 3 loads that province's cities into a
			// new adapter and resets the city wheel to index 0. The row then reads "<province 3>
			// <its first city>".
			mCityAdapter = new WheelViewStringAdapter(cityArray);
			mCityWheel.setAdapter(mCityAdapter);
			mCityWheel.setCurrentItem(0);
			selectCityStr = mCityWheel.getAdapter().getItem(0);
			selectProvinceStr = selectProvince;
			mProvinceTxt.setText(selectProvinceStr+" "+selectCityStr);
		}else if(wheel.getId() == R.id.city_wheel){
			// Only the city changes here; the province kept from the last province change is
			// reused in the text.
			selectCityStr = wheel.getAdapter().getItem(newValue);
			mProvinceTxt.setText(selectProvinceStr+" "+selectCityStr);
		}
	}

}
