/*
 * Stateless static helpers for activities: a loading dialog, date and money formatting, sizing a
 * list to its rows, a full-screen popup, hiding the keyboard, and downloading an image and saving
 * it to disk. No method keeps state between calls.
 */
package com.melberix.stock.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.melberix.stock.constants.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Utils {

	public static Dialog createProgressDialog(Activity activity) {
		// The caller must show the dialog; tapping outside it does not close it.
		ProgressDialog dialog = new ProgressDialog(activity);
		dialog.setMessage("加载中...");
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}

	public static String getNormalTime(long time) {
		// A new formatter on each call, in the device's default time zone; HomeTest builds its
		// expected notice time the same way.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
	}

	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			// Any lookup failure yields an empty version name instead of an exception.
			return "";
		}
	}

	/** 金额：千分位，两位小数 */
	public static String priceFormat(String price) {
		// Throws NumberFormatException on non-numeric text.
		return priceFormat(Double.parseDouble(price));
	}

	public static String priceFormat(double price) {
		// Gives "1,234,567.89" for 1234567.891, "1,234.50" for 1234.5 and "0.00" for 0.
		return new DecimalFormat("#,##0.00").format(price);
	}

	/** 百分比保留两位小数 */
	public static double changeDouble(double value) {
		// BigDecimal.valueOf works on the double's decimal text, so 2.675 rounds to 2.68; HALF_UP
		// takes -1.005 to -1.01.
		return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
	}

	public static int getScreenHeight(Activity activity) {
		return activity.getResources().getDisplayMetrics().heightPixels;
	}

	public static void setListViewHeightBasedOnChildren(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		int totalHeight = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View item = adapter.getView(i, null, listView);
			// Measures each row with unspecified width and height, so every row takes its natural
			// size.
			item.measure(0, 0);
			totalHeight += item.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Rows plus the gaps between them: three rows of 100 px with a 2 px divider give 304.
		params.height = totalHeight + listView.getDividerHeight() * (adapter.getCount() - 1);
		listView.setLayoutParams(params);
	}

	public static PopupWindow creatFullPopupWindow(Activity activity, View view, int animStyle) {
		PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, true);
		// A background drawable lets the focusable popup close on an outside touch or the back
		// key.
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		popupWindow.setAnimationStyle(animStyle);
		return popupWindow;
	}

	public static void hideIputMethord(Activity activity) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The decor view's token closes the keyboard whichever view holds focus.
		imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
	}

	/** 下载图片，失败返回 null */
	public static Bitmap urlToBitmap(String url) {
		try {
			// Blocks the calling thread for the whole download.
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			InputStream is = conn.getInputStream();
			Bitmap bitmap = BitmapFactory.decodeStream(is);
			is.close();
			conn.disconnect();
			return bitmap;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** 保存为 dir/Stock/stockadv.jpg */
	public static void saveBitmap(String dir, Bitmap bitmap) {
		if (bitmap == null) {
			return;
		}
		File folder = new File(dir, Constants.FOLDER_NAME);
		folder.mkdirs();
		try {
			FileOutputStream fos = new FileOutputStream(new File(folder, "stockadv.jpg"));
			// Overwrites any earlier file at full JPEG quality; failures are only printed.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void delFile(String path) {
		// The delete result is ignored, so a missing file is a no-op.
		new File(path).delete();
	}

}
