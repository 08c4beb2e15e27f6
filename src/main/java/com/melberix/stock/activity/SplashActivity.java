/*
 * Launch screen that decides, from the app folder on external storage, whether to show a cached
 * advert image or go straight home. If stockadv.jpg is present, AdvActivity opens with its path.
 * Otherwise it goes home and also fetches advert data; the success callback downloads the image on
 * a worker thread and hands the bitmap to a main-thread Handler to save, ready for a later launch.
 * Unlike the other screens, this one overrides onCreate and uses setContentView directly.
 */
package com.melberix.stock.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.loopj.android.http.AsyncHttpClient;
import com.umeng.analytics.MobclickAgent;
import com.melberix.stock.R;
import com.melberix.stock.constants.Constants;
import com.melberix.stock.application.SApplication;
import com.melberix.stock.communication.RequestParamsHelper;
import com.melberix.stock.model.AdvImgPayload;
import com.melberix.stock.model.AdvImgResponse;
import com.melberix.stock.utils.Utils;

import java.io.File;

public class SplashActivity extends BaseActivity
{
	private AdvImgPayload mAdvImg;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		MobclickAgent.updateOnlineConfig(this);
		initData();
	}

	private void initData()
	{			
		mAdvImg = ((SApplication) getApplicationContext()).getAdvImg();
		
		// A missing folder is created and treated like a missing image: go home and fetch the
		// advert.
		File file = new File(path, Constants.FOLDER_NAME);
		if (!file.exists())
		{
			file.mkdirs();
			// finish() only marks the activity to close, so getAdvImg still runs right after it.
			goHomePage();
			getAdvImg();
		} else
		{
			// Built from the same root and folder as above, under the file name stockadv.jpg.
			File f = new File(path + "/" + Constants.FOLDER_NAME + "/stockadv.jpg");
			if (f.exists())
			{
				goAdvPage(path+"/"+Constants.FOLDER_NAME+"/stockadv.jpg");
			} else
			{
				goHomePage();
				getAdvImg();
			}
		}
	}
	
	private void goHomePage()
	{
		Intent intent = new Intent();
		// The flag is passed to HomeActivity as the string "true", not as a boolean.
		intent.putExtra("checkstatus", "true");
		intent.setClass(getApplicationContext(), HomeActivity.class);
		startActivity(intent);
		finish();
	}
	
	private void goAdvPage(String imagePath)
	{
		Intent intent = new Intent();
		intent.setClass(getApplicationContext(), AdvActivity.class);
		intent.putExtra("bitmap", imagePath);
		startActivity(intent);
		finish();
	}

	public void urlBitmap(final String url)
	{
		/** 开启子线程 进行耗时操作 **/
		new Thread()
		{
			public void run()
			{
				Bitmap mBitmap = Utils.urlToBitmap(url);

				// what 0 is the only value handleMessage acts on; other values are ignored.
				Message message = new Message();
				message.what = 0;
				message.obj = mBitmap;
				mHandler.sendMessage(message);
			}
		}.start();
	}

	/**
	 * Static, so the external storage root is read once when the class loads and is shared by
	 * initData and the save handler.
	 */
	private static final String path = Environment.getExternalStorageDirectory().getAbsolutePath();

	/** 主线程负责接收消息 **/
	private Handler mHandler = new Handler()
	{

		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
			case 0:
				/** 保存 图片 **/
				Utils.saveBitmap(path, (Bitmap) msg.obj);
				break;
			default:
				break;
			}
		}
	};
	
	private void getAdvImg()
	{
		AsyncHttpClient client = new AsyncHttpClient();
		client.post(getApplicationContext(), Constants.GET_ADV_IMG_METHOD, 
				RequestParamsHelper.getAdvImgRequestParams(), 
				new BaseHttpResponseHandler<AdvImgResponse>(AdvImgResponse.class)
				{

					@Override
					protected void onSuccess(int statusCode, AdvImgResponse response)
					{
						super.onSuccess(statusCode, response);
						// The download URL is the fixed advert base plus the payload's url, and
						// the payload itself is also stored in SApplication.
						urlBitmap(Constants.PHOTO_ADV_URL
								+response.getPayload().getUrl());
						((SApplication) getApplicationContext()).setAdvImg(response.getPayload());
					}

					@Override
					public void onErrorCodeError(int errorCode, String errorMsg)
					{
						// Errors only dismiss the progress indicator; home has already opened, so
						// a failed fetch just leaves no image cached.
						dissmissProgress();
					}

					@Override
					public void onHttpError(int errorCode, String errorMsg)
					{
						dissmissProgress();
					}
		});
	}
}
