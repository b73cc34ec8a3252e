/*
 * Background service driven only by start intents: the intent's action selects starting or
 * stopping location through the shared UserLocationHelper instance, and binding is refused by
 * returning null.
 */
package com.eltenix.fff.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.eltenix.fff.util.UserLocationHelper;

/**
 * - [类] - 后台服务,按 action 开启/关闭定位(见 UIHelper.startLoc/stopLoc)
 */
public class CoreService extends Service {
    private static final String ACTION_START_LOC = "action_start_loc";
    private static final String ACTION_STOP_LOC = "action_stop_loc";

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or any unknown action falls through and does nothing.
        String action = intent != null ? intent.getAction() : null;
        if (ACTION_START_LOC.equals(action)) {
            UserLocationHelper.getInstance().startLoc();
        } else if (ACTION_STOP_LOC.equals(action)) {
            UserLocationHelper.getInstance().stopLoc();
            // 定位已关闭,服务没有其它工作
            stopSelf();
        }
        // START_NOT_STICKY: if the process is killed, the service is not recreated until another
        // start call arrives.
        return START_NOT_STICKY;
    }
}
