/*
 * A signal with no fields. getInstance always returns the same object, so every send posts that
 * one instance through EventBusUtil.
 */
package com.eltenix.fff.evnet;

import com.eltenix.fff.util.EventBusUtil;

/**
 * 重新登陆
 */

public class LoginEMClientEvent {

    private LoginEMClientEvent() {

    }

    private static class SingletonHolder {
        private static final LoginEMClientEvent INSTANCE = new LoginEMClientEvent();
    }

    public static LoginEMClientEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void send() {
        EventBusUtil.post(this);
    }
}
