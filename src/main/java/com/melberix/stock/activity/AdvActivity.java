/*
 * Shows a cached ad image for 2 seconds, then opens HomeActivity and finishes. The image is
 * decoded from the file path passed in the "bitmap" intent extra. At the same time it posts a
 * request for the current ad. If the returned payload id differs from the one stored on
 * SApplication, it stores the new payload and downloads its image on a background thread. The
 * main-thread handler then hands that image to Utils.saveBitmap. It overrides onCreate directly,
 * so its setContentView replaces the title frame that BaseActivity.onCreate built.
 */
package com.melberix.stock.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.melberix.stock.R;
import com.melberix.stock.constants.Constants;
import com.melberix.stock.application.SApplication;
import com.melberix.stock.communication.RequestParamsHelper;
import com.melberix.stock.exception.BaseException;
import com.melberix.stock.model.AdvImgPayload;
import com.melberix.stock.model.AdvImgResponse;
import com.melberix.stock.utils.Utils;

public class AdvActivity extends BaseActivity {
	/**
	 * External storage root, computed once when the class loads; it is the save target and the
	 * base of the cache file deleted on error.
	 */
	private static final String path = Environment.getExternalStorageDirectory().getAbsolutePath();
	private ImageView mAdvImageView;
	private AdvImgPayload mAdvImg;
	private Bitmap mAdvBitmap;
	private String mBitmapUrl;
	/**
	 * Kept as a field so onDestroyEqually can cancel the pending home navigation.
	 */
	private Handler mGoHomeHandler = new Handler();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_adv);
		initData();
		initView();
	}
	
	private void initData(){
		// Read before the request starts, so onSuccess compares against the ad known at launch.
		mAdvImg = ((SApplication)getApplicationContext()).getAdvImg();
		mBitmapUrl = getIntent().getStringExtra("bitmap");
		// decodeFile returns null when the file can't be decoded, leaving the ImageView empty.
		mAdvBitmap = BitmapFactory.decodeFile(mBitmapUrl);
	}
  
	private void initView(){
		mAdvImageView = (ImageView) findViewById(R.id.adv_img);
		mAdvImageView.setImageBitmap(mAdvBitmap);
		// The request and the 2000 ms timer run independently, so the activity may finish before
		// the response arrives.
		getAdvImg();
		mGoHomeHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				goHomePage();
			}
		}, 2000);
	}
	
	@Override
	public void onDestroyEqually() throws BaseException {
		super.onDestroyEqually();
		// Without this, the delayed goHomePage would still start HomeActivity after the user
		// leaves this screen.
		mGoHomeHandler.removeCallbacksAndMessages(null);
	}

	/**
	 * Created on the main thread, so handleMessage runs there; what 0 is the only code sent, from
	 * urlBitmap.
	 */
	private Handler mHandler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			if (msg.what == 0){
				Utils.saveBitmap(path, (Bitmap) msg.obj);
			}
		};
	};
	
	public void urlBitmap(final String url){
		// Keeps the network download off the main thread; the message is sent even when the
		// download yields null.
		new Thread(){
			public void run() {
				Bitmap mBitmap = Utils.urlToBitmap(url);
				Message message = new Message();
				message.what = 0;
				message.obj = mBitmap;
				mHandler.sendMessage(message);
			}
		}.start();
	}
	
	private void goHomePage() {
		Intent mIntent = new Intent();
		mIntent.putExtra("checkstatus", "true");
		mIntent.setClass(getApplicationContext(), HomeActivity.class);
		startActivity(mIntent);
		finish();
	}
	
	private void getAdvImg() {
		 AsyncHttpClient client = new AsyncHttpClient();
		 client.post(getApplicationContext(), Constants.GET_ADV_IMG_METHOD, RequestParamsHelper.getAdvImgRequestParams(), new BaseHttpResponseHandler<AdvImgResponse>(AdvImgResponse.class) {

			@Override
			protected void onSuccess(int statusCode, AdvImgResponse response) {
				super.onSuccess(statusCode, response);
				// With no stored ad, or a different id, the new payload is stored and fetched; an
				// equal id skips the download.
				if (mAdvImg != null) {
					if (mAdvImg.getId().equals(response.getPayload().getId())) {
						return ;
					}
				}
				((SApplication)getApplicationContext()).setAdvImg(response.getPayload());
				urlBitmap(Constants.PHOTO_ADV_URL+response.getPayload().getUrl());
			}
			@Override
			public void onErrorCodeError(int errorCode, String errorMsg) {
				//delFile
				Utils.delFile(path+"/"+Constants.FOLDER_NAME+"/stockadv.jpg");
			}
			@Override
			public void onHttpError(int errorCode, String errorMsg) {
				Toast.makeText(getApplicationContext(), "onHttpError", Toast.LENGTH_SHORT).show();
			}
		 });
	}
	
}
