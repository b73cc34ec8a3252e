/*
 * Opens the dialer with a number filled in.
 */
package com.eltenix.fff.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class IntentUtil {

    /**
     * 打开拨号界面并填入号码，由用户确认拨出
     */
    public static void callPhoneNumber(Context context, String phone) {
        // ACTION_DIAL needs no CALL_PHONE permission because the user places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }
}
