/*
 * A signal with no fields: send posts the single shared instance through EventBusUtil, and
 * subscribers need only its type.
 */
package com.eltenix.fff.evnet;

import com.eltenix.fff.util.EventBusUtil;

/**
 * 登录
 */

public class LoginEvent {

    private LoginEvent() {

    }

    private static class SingletonHolder {
        private static final LoginEvent INSTANCE = new LoginEvent();
    }

    public static LoginEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void send() {
        EventBusUtil.post(this);
    }
}
