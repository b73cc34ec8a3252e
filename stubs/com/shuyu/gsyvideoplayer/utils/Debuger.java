// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {
    private static final String LOG_TAG = "GSYVideoPlayer";

    public static void printfLog(String log) {
        Log.i(LOG_TAG, log);
    }
}
