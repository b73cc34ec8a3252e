/*
 * Wraps reads and writes on a SharedPreferences passed in by the caller. Every write uses apply,
 * which updates the in-memory values at once and saves to disk in the background. A property with
 * a deadline stores its value plus a millisecond deadline under a second key, and the reader
 * checks that deadline before returning the value.
 */
package com.eltenix.fff.util;

import android.content.SharedPreferences;

import java.util.Map;

/**
 * Reads and writes properties of a SharedPreferences file from SpHelper.
 */
public class SpUtil {

    /**
     * 带有效期的属性保存后一天内有效
     */
    private static final long DEADLINE_MILLIS = 24 * 60 * 60 * 1000L;

    /**
     * 有效期截止时间（毫秒）存在 key + 此后缀 下
     */
    private static final String DEADLINE_SUFFIX = "_deadline";

    public static String getProperty(SharedPreferences sp, String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public static boolean getProperty(SharedPreferences sp, String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public static void setProperty(SharedPreferences sp, String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public static void setProperty(SharedPreferences sp, String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    /**
     * 一次保存多个属性：Boolean存为boolean，null移除该键，其余存为字符串
     */
    public static void setProperty(SharedPreferences sp, Map<String, Object> properties) {
        SharedPreferences.Editor editor = sp.edit();
        for (Map.Entry<String, Object> entry : properties.entrySet()) {
            Object value = entry.getValue();
            if (value == null) {
                editor.remove(entry.getKey());
            } else if (value instanceof Boolean) {
                editor.putBoolean(entry.getKey(), (Boolean) value);
            } else {
                // Numbers and other objects are stored as their String.valueOf text, so they must
                // be read back with the String getter.
                editor.putString(entry.getKey(), String.valueOf(value));
            }
        }
        // One apply commits every change gathered in the loop together.
        editor.apply();
    }

    /**
     * 清空该文件的所有属性
     */
    public static void clearData(SharedPreferences sp) {
        sp.edit().clear().apply();
    }

    /**
     * 保存属性并记下截止时间（现在起一天）
     */
    public static void setPropertyWithDeadline(SharedPreferences sp, String key, String value) {
        sp.edit().putString(key, value)
                .putLong(key + DEADLINE_SUFFIX, System.currentTimeMillis() + DEADLINE_MILLIS)
                .apply();
    }

    /**
     * 取带有效期的属性；没有或已过期时返回""
     */
    public static String getPropertyWithDeadline(SharedPreferences sp, String key) {
        // A key saved without setPropertyWithDeadline has no deadline key, so the default 0 makes
        // it count as expired and returns ""; a value saved at time T stays readable until T plus
        // 86,400,000 ms.
        long deadline = sp.getLong(key + DEADLINE_SUFFIX, 0);
        if (deadline <= System.currentTimeMillis()) {
            return "";
        }
        return sp.getString(key, "");
    }
}
