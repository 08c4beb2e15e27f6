/*
 * Shows the unbind-card screen, whose confirm button, when tapped, inflates the ui_dialog popup
 * centered over it and closes it after 2000 ms. The click handler sends no request. The popup
 * reference is shared between the click handler, its delayed runnable and onDestroyEqually, which
 * all close it through dismissPopWindow.
 */
package com.melberix.stock.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.melberix.stock.R;
import com.melberix.stock.exception.BaseException;

/**
 * 
 * @Description: 移除银行卡
 * 
 */
public class UnBindCardActivity extends BaseActivity {
	private Button mUnbindButton;
	
	private PopupWindow mPopWindow;
	private View mPopWindowView;

	@Override
	public void onCreateEqually(Bundle savedInstanceState) throws BaseException {
		super.onCreateEqually(savedInstanceState);
		setCustomContentView(R.layout.activity_unbind, this);
		showLeftIcon(true, R.drawable.navbar_back);
		showTitle(true, getString(R.string.unbind));
		showRightTextView(false, null);
		initView();
	}

	@Override
	protected void onLeftIconClick() {
		finish();
	}
	
	@Override
	public void onResumeEqually() throws BaseException {
		super.onResumeEqually();
	}
	
	@Override
	public void onDestroyEqually() throws BaseException {
		super.onDestroyEqually();
		// Closing here stops the popup from outliving the activity; since the field is then null,
		// the still-pending delayed runnable finds nothing to dismiss.
		dismissPopWindow();
	}

	private void initView(){
		mUnbindButton =  (Button) findViewById(R.id.queding);
		mUnbindButton.setOnClickListener(unbindClickListener);
	}
	
	/**
	 * 解绑银行卡
	 */
	private View.OnClickListener unbindClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			showPopWindow(mUnbindButton);
			Handler handler = new Handler();
			// The 2000 ms delay is the only thing that closes the popup besides an outside touch
			// or leaving the screen.
			handler.postDelayed(new Runnable() {
				public void run() {
					dismissPopWindow();
				}		
			}, 2000);  
		}
	};
	
	/**
	 * 弹出窗口
	 * @param v
	 */
	private void showPopWindow(View v){
		//1. 创建一个弹出窗口PopWindow,R.layout.ui_dialog为弹出窗口的布局文件
		mPopWindowView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ui_dialog, null, false);
		//2. 创建PopupWindow对象，指定宽度和高度
		mPopWindow = new PopupWindow(mPopWindowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		//3. 设置背景，让点击外部区域可以使窗口消失
		mPopWindow.setBackgroundDrawable(new BitmapDrawable());
		//4. 在中间显示
		mPopWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
	}
	
	/**
	 * 销毁弹出窗口
	 */
	private void dismissPopWindow(){
		if (mPopWindow != null) {
			mPopWindow.dismiss();
			// Nulling the field lets the runnable and onDestroyEqually both call this without
			// dismissing the same window twice.
			mPopWindow = null;
		}
	}
}
