/*
 * Static helpers that read and write values in a named, app-private SharedPreferences file.
 * Strings and longs are stored directly. Other objects are Java-serialized, then Base64-encoded
 * and stored as a string under the same key. Failures while writing or reading such objects are
 * printed and swallowed.
 */
package com.melberix.stock.help;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * SharedPreferences 存取；对象以 Java 序列化后的 Base64 文本保存
 */
public class SharePreferenceHelper {

	private static SharedPreferences getPreferences(Context context, String fileName) {
		return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
	}

	public static void saveData(Context context, String fileName, String key, String value) {
		// commit writes synchronously; its success result is ignored.
		getPreferences(context, fileName).edit().putString(key, value).commit();
	}

	public static void saveData(Context context, String fileName, String key, long value) {
		getPreferences(context, fileName).edit().putLong(key, value).commit();
	}

	/**
	 * Overload resolution sends String and long values to the overloads above and everything else
	 * here. The value must be Serializable, or the exception is caught and nothing is stored.
	 */
	public static void saveData(Context context, String fileName, String key, Object value) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(bos);
			oos.writeObject(value);
			oos.close();
			saveData(context, fileName, key, Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static Object getDataObject(Context context, String fileName, String key, Object defValue) {
		// null here means the key is absent.
		String data = getPreferences(context, fileName).getString(key, null);
		if (data == null) {
			return defValue;
		}
		try {
			// Reverses saveData: Base64-decodes the stored text and deserializes one object.
			ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(data, Base64.DEFAULT)));
			Object value = ois.readObject();
			ois.close();
			return value;
		} catch (Exception e) {
			e.printStackTrace();
			// Unreadable or incompatible data yields the default instead of an error.
			return defValue;
		}
	}

	public static String getDataString(Context context, String fileName, String key, String defValue) {
		return getPreferences(context, fileName).getString(key, defValue);
	}

	public static long getDataLong(Context context, String fileName, String key, long defValue) {
		return getPreferences(context, fileName).getLong(key, defValue);
	}

	public static void delData(Context context, String fileName, String key) {
		getPreferences(context, fileName).edit().remove(key).commit();
	}

}
