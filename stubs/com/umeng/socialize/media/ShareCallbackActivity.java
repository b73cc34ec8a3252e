// Stand-in for UMeng Social (com.umeng.socialize), the share and third-party sign-in SDK: the activity the Alipay share app calls back. The
// share stand-in has no Alipay to answer it, so it only closes.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class ShareCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
