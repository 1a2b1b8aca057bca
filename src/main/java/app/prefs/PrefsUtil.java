/*
 * Static wrappers over one SharedPreferences file, opened in private mode from AppHolder.context
 * on every call, so that context must be set before any method runs. Reads fall back to a default
 * when the key is absent. Writes and removals go through an Editor and commit(), which saves
 * synchronously and returns whether the write succeeded. Single-argument forms supply false, 0 or
 * the empty string as the default or stored value.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import app.global.AppHolder;
import app.log.Logger;

public class PrefsUtil {

	/**
	 * Removes every key in the file in one commit.
	 */
	public static boolean clear() {
		SharedPreferences sp = AppHolder.context.getSharedPreferences("zhaiyin", Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.clear();
		return editor.commit();
	}

	public static boolean contains(String key) {
		SharedPreferences sp = AppHolder.context.getSharedPreferences("zhaiyin", Context.MODE_PRIVATE);
		return sp.contains(key);
	}

	/**
	 * A missing key is only logged, through Logger.e, which writes nothing; the commit of the
	 * empty edit still sets the return value, so true does not mean a key was removed.
	 */
	public static boolean delete(String key) {
		SharedPreferences sp = AppHolder.context.getSharedPreferences("zhaiyin", Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		if (sp.contains(key)) {
			editor.remove(key);
		} else {
			Logger.e("\"" + key + "\"不存在");
		}
		return editor.commit();
	}

	public static boolean getBoolean(String key) {
		return getBoolean(key, false);
	}

	public static boolean getBoolean(String key, boolean defValue) {
		SharedPreferences sp = AppHolder.context.getSharedPreferences("zhaiyin", Context.MODE_PRIVATE);
		return sp.getBoolean(key, defValue);
	}

	public static int getInt(String key) {
		return getInt(key, 0);
	}

	/**
	 * A key stored under another type, such as a String, makes SharedPreferences throw
	 * ClassCastException instead of returning the default.
	 */
	public static int getInt(String key, int defValue) {
		SharedPreferences sp = AppHolder.context.getSharedPreferences("zhaiyin", Context.MODE_PRIVATE);
		return sp.getInt(key, defValue);
	}

	public static String getString(String key) {
		return getString(key, "");
	}

	public static String getString(String key, String defValue) {
		SharedPreferences sp = AppHolder.context.getSharedPreferences("zhaiyin", Context.MODE_PRIVATE);
		return sp.getString(key, defValue);
	}

	/**
	 * Stores false under the key rather than reading it; setInt(key) and setString(key) likewise
	 * store 0 and the empty string.
	 */
	public static boolean setBoolean(String key) {
		return setBoolean(key, false);
	}

	public static boolean setBoolean(String key, boolean value) {
		SharedPreferences sp = AppHolder.context.getSharedPreferences("zhaiyin", Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putBoolean(key, value);
		return editor.commit();
	}

	public static boolean setInt(String key) {
		return setInt(key, 0);
	}

	public static boolean setInt(String key, int value) {
		SharedPreferences sp = AppHolder.context.getSharedPreferences("zhaiyin", Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putInt(key, value);
		return editor.commit();
	}

	public static boolean setString(String key) {
		return setString(key, "");
	}

	public static boolean setString(String key, String value) {
		SharedPreferences sp = AppHolder.context.getSharedPreferences("zhaiyin", Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putString(key, value);
		return editor.commit();
	}

}
