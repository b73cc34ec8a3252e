/*
 * Detects MIUI and Flyme from build fields and system properties. The hidden SystemProperties
 * class is read through reflection, and any failure there counts as an empty property.
 */
package com.eltenix.fff.util;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * Tells the vendor ROM from system properties.
 */
public class OSHelper {

    /**
     * 小米MIUI：系统属性ro.miui.ui.version.name不为空
     */
    public static boolean isMIUI() {
        return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"));
    }

    /**
     * 魅族Flyme：Build.DISPLAY或系统属性ro.build.display.id含有Flyme
     */
    public static boolean isFlyme() {
        String display = Build.DISPLAY;
        // The check ignores case; Build.DISPLAY is tried first, and the property is read only when
        // DISPLAY lacks the marker.
        if (display != null && display.toLowerCase().contains("flyme")) {
            return true;
        }
        String displayId = getSystemProperty("ro.build.display.id");
        return displayId != null && displayId.toLowerCase().contains("flyme");
    }

    private static String getSystemProperty(String key) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class, String.class);
            // The receiver is null because get is static; "" is returned for keys that are not
            // set.
            return (String) get.invoke(null, key, "");
        } catch (Exception e) {
            return "";
        }
    }
}
