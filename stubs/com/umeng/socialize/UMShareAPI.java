// Stand-in for UMeng Social (com.umeng.socialize), the share and third-party sign-in SDK: the sign-in service. There is no WeChat here: the
// WeChat identity is the one the run or the test sets in the System properties fff.wx.uid,
// fff.wx.name and fff.wx.iconurl; without fff.wx.uid the sign-in is reported as cancelled. Other
// platforms have no app to sign in with. Answers come on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                if (platform != SHARE_MEDIA.WEIXIN) {
                    listener.onError(platform, ACTION_GET_PROFILE, new Throwable("错误码：2008 错误信息：没有安装应用"));
                    return;
                }
                String uid = System.getProperty("fff.wx.uid");
                if (uid == null || uid.isEmpty()) {
                    listener.onCancel(platform, ACTION_GET_PROFILE);
                    return;
                }
                Map<String, String> data = new HashMap<>();
                data.put("uid", uid);
                data.put("name", System.getProperty("fff.wx.name", ""));
                data.put("iconurl", System.getProperty("fff.wx.iconurl", ""));
                listener.onComplete(platform, ACTION_GET_PROFILE, data);
            }
        });
    }
}
