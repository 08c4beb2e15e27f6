/*
 * Static pass-throughs to Android's Log at info and error level.
 */
package com.melberix.stock.utils;

import android.util.Log;

public class LogTool {

	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void e(String tag, String msg, Throwable tr) {
		Log.e(tag, msg, tr);
	}

}
