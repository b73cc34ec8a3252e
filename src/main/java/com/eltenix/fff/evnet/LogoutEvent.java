/*
 * A signal with no payload. Each send posts the one shared instance from the holder class through
 * EventBusUtil.
 */
package com.eltenix.fff.evnet;

import com.eltenix.fff.util.EventBusUtil;

/**
 * 退出登录
 */

public class LogoutEvent {

    private LogoutEvent() {

    }

    private static class SingletonHolder {
        private static final LogoutEvent INSTANCE = new LogoutEvent();
    }

    public static LogoutEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void send() {
        EventBusUtil.post(this);
    }
}
