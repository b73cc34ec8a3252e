package com.eltenix.fff.apshare;

import com.umeng.socialize.media.ShareCallbackActivity;

/**
 * - [类] - 第三方分享/登录回调 Activity
 */

public class ShareEntryActivity extends ShareCallbackActivity {
}
