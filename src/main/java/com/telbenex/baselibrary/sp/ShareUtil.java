package com.telbenex.baselibrary.sp;

import android.content.Context;
import android.content.SharedPreferences;

import app.global.AppHolder;
import app.log.Logger;

/**
 * All values live in the private preferences file "zhaiyin". AppHolder.context must be set
 * before any method here is called.
 */
public class ShareUtil {
    private ShareUtil() {
    }

    /**
     * 获取储存的字符串
     *
     * @param key 键
     * @return 值
     */
    public static String getString(String key) {
        return getString(key, "");
    }

    /**
     * 获取储存的字符串
     *
     * @param key      键
     * @param defValue 默认值
     * @return 值
     */
    public static String getString(String key, String defValue) {
        return AppHolder.context.getSharedPreferences("zhaiyin", Context.MODE_PRIVATE).getString(key, defValue);
    }

    /**
     * 获取储存的Int
     *
     * @param key 键
     * @return 值
     */
    public static int getInt(String key) {
        return getInt(key, 0);
    }

    /**
     * 获取储存的Int
     *
     * @param key      键
     * @param defValue 默认值
     * @return 值
     */
    public static int getInt(String key, int defValue) {
        // Reading a key that was stored as another type throws ClassCastException instead of
        // returning defValue. The same holds for getString and getBoolean.
        return AppHolder.context.getSharedPreferences("zhaiyin", Context.MODE_PRIVATE).getInt(key, defValue);
    }

    /**
     * 获取储存的boolean
     *
     * @param key 键
     * @return 值
     */
    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    /**
     * 获取储存的boolean
     *
     * @param key      键
     * @param defValue 默认值
     * @return 值
     */
    public static boolean getBoolean(String key, boolean defValue) {
        return AppHolder.context.getSharedPreferences("zhaiyin", Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    /**
     * 储存空字符串
     *
     * @param key 键
     * @return 是否储存成功
     */
    public static boolean setString(String key) {
        return setString(key, "");
    }

    /**
     * 储存字符串
     *
     * @param key      键
     * @param defValue 要储存的值
     * @return 是否储存成功
     */
    public static boolean setString(String key, String defValue) {
        SharedPreferences.Editor editor = AppHolder.context.getSharedPreferences("zhaiyin", Context.MODE_PRIVATE).edit();
        editor.putString(key, defValue);
        // commit() writes to disk synchronously on the calling thread and returns whether the
        // write succeeded.
        return editor.commit();
    }

    /**
     * 储存Int 0
     *
     * @param key 键
     * @return 是否储存成功
     */
    public static boolean setInt(String key) {
        // Stores 0, which makes contains(key) true even though getInt(key) also returns 0 for a
        // missing key.
        return setInt(key, 0);
    }

    /**
     * 储存Int
     *
     * @param key      键
     * @param defValue 要储存的值
     * @return 是否储存成功
     */
    public static boolean setInt(String key, int defValue) {
        SharedPreferences.Editor editor = AppHolder.context.getSharedPreferences("zhaiyin", Context.MODE_PRIVATE).edit();
        editor.putInt(key, defValue);
        return editor.commit();
    }

    /**
     * 储存boolean false
     *
     * @param key 键
     * @return 是否储存成功
     */
    public static boolean setBoolean(String key) {
        return setBoolean(key, false);
    }

    /**
     * 储存boolean
     *
     * @param key      键
     * @param defValue 要储存的值
     * @return 是否储存成功
     */
    public static boolean setBoolean(String key, boolean defValue) {
        SharedPreferences.Editor editor = AppHolder.context.getSharedPreferences("zhaiyin", Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, defValue);
        return editor.commit();
    }


    /**
     * @param key 键
     * @return 是否拥有该key
     */
    public static boolean contains(String key) {
        return AppHolder.context.getSharedPreferences("zhaiyin", Context.MODE_PRIVATE).contains(key);
    }

    /**
     * 删除某个键值对
     */
    public static boolean delete(String key) {
        SharedPreferences sharedPreferences = AppHolder.context.getSharedPreferences("zhaiyin", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // A missing key is only logged; the commit still runs and its result is returned. So the
        // return value does not tell whether the key existed.
        if (sharedPreferences.contains(key)) {
            editor.remove(key);
        } else {
            Logger.e("\"" + key + "\"不存在");
        }
        return editor.commit();
    }

    /**
     * 清空所有键值对
     */
    public static boolean clear() {
        // Removes every key in the "zhaiyin" file, not only keys written through one caller.
        SharedPreferences.Editor editor = AppHolder.context.getSharedPreferences("zhaiyin", Context.MODE_PRIVATE).edit();
        editor.clear();
        return editor.commit();
    }
}
