/*
 * A signal with no data. Every send posts the same lazily created instance through EventBusUtil
 * for subscribers to match by type.
 */
package com.eltenix.fff.evnet;

import com.eltenix.fff.util.EventBusUtil;

public class ReleaseShHouseSuccess {

    private ReleaseShHouseSuccess() {

    }

    private static class SingletonHolder {
        private static final ReleaseShHouseSuccess INSTANCE = new ReleaseShHouseSuccess();
    }

    public static ReleaseShHouseSuccess getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void send() {
        EventBusUtil.post(this);
    }
}
