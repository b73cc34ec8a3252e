/*
 * A signal with no fields: each send posts the one lazily built instance through EventBusUtil, and
 * subscribers match on its type.
 */
package com.eltenix.fff.evnet;

import com.eltenix.fff.util.EventBusUtil;

public class RefreshSystemMsgEvent {

    private RefreshSystemMsgEvent() {

    }

    private static class SingletonHolder {
        private static final RefreshSystemMsgEvent INSTANCE = new RefreshSystemMsgEvent();
    }

    public static RefreshSystemMsgEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void send() {
        EventBusUtil.post(this);
    }
}
