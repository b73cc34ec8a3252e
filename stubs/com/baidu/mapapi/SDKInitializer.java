// Stand-in for the Baidu Map SDK (com.baidu.mapapi): no key check; it only keeps the application
// context for the resources BitmapDescriptorFactory reads.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context context;

    public static void initialize(Context context) {
        SDKInitializer.context = context.getApplicationContext();
    }

    /**
     * The context given to initialize, or the one of the first map view when nobody called it.
     */
    public static Context getContext() {
        return context;
    }
}
