/*
 * A signal with no fields: send posts the single shared instance through EventBusUtil, and
 * subscribers react to its type alone.
 */
package com.eltenix.fff.evnet;

import com.eltenix.fff.util.EventBusUtil;

public class ReleaseRentHouseSuccess {

    private ReleaseRentHouseSuccess() {

    }

    private static class SingletonHolder {
        private static final ReleaseRentHouseSuccess INSTANCE = new ReleaseRentHouseSuccess();
    }

    public static ReleaseRentHouseSuccess getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void send() {
        EventBusUtil.post(this);
    }
}
