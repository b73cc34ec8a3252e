/*
 * A signal with no payload. getInstance always returns the same object, and send posts it through
 * EventBusUtil.
 */
package com.eltenix.fff.evnet;

import com.eltenix.fff.util.EventBusUtil;

public class RefreshUserDataEvent {

    private RefreshUserDataEvent() {

    }

    private static class SingletonHolder {
        private static final RefreshUserDataEvent INSTANCE = new RefreshUserDataEvent();
    }

    public static RefreshUserDataEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void send() {
        EventBusUtil.post(this);
    }
}
