// Stand-in for UMeng Social (com.umeng.socialize), the share and third-party sign-in SDK: told how a sign-in went.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public interface UMAuthListener {
    void onStart(SHARE_MEDIA platform);

    /**
     * action: 0 authorize, 1 delete the authorization, 2 get the user's profile; data holds the
     * identity (uid, name, iconurl).
     */
    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
