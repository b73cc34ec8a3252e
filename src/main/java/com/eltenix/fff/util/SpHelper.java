/*
 * Returns the SharedPreferences for the "user" file, the "SaveData" file or the app-wide default
 * file. Each is looked up through BaseApplication.getInstance(), which must already be set when
 * these methods are called.
 */
package com.eltenix.fff.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.eltenix.fff.BaseApplication;

public class SpHelper {

    public static SharedPreferences getUser() {
        return BaseApplication.getInstance().getSharedPreferences(SpConst.User.spName, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getDefault() {
        return PreferenceManager.getDefaultSharedPreferences(BaseApplication
                .getInstance());
    }

    public static SharedPreferences getSaveData() {
        return BaseApplication.getInstance().getSharedPreferences(SpConst.SaveData.spName, Context.MODE_PRIVATE);
    }
}
