/*
 * String helpers that treat null and empty input alike.
 */
package com.eltenix.fff.util;

import android.text.TextUtils;

import java.util.ArrayList;

public class StrOperateUtils {

    public static String checkAndConcat(CharSequence check, String add) {
        check = TextUtils.isEmpty(check) ? "" : check;
        return TextUtils.isEmpty(add) ? check.toString() : check.toString().concat(add);

    }

    /**
     * When add is empty, replace is appended instead and must be non-null, because String.concat
     * rejects null; e.g. ("12", null, "-") gives "12-".
     */
    public static String checkAndConcat(CharSequence check, String add, String replace) {
        check = TextUtils.isEmpty(check) ? "" : check;
        return TextUtils.isEmpty(add) ? check.toString().concat(replace) : check.toString().concat(add);
    }

    /**
     * Splits on a literal '|' and drops empty pieces, e.g. "a.jpg||b.jpg|" gives [a.jpg, b.jpg].
     * Null or empty input gives an empty list.
     */
    public static ArrayList<String> checkAndAddPhoto(String photos) {
        ArrayList<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(photos)) {
            String[] strs = photos.split("\\|");
            for (String s : strs) {
                if (s.length() > 0) list.add(s);
            }
        }
        return list;
    }
}
