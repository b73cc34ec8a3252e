/*
 * A signal with no data: every send posts the same instance through EventBusUtil, so subscribers
 * can tell it apart only by its type.
 */
package com.eltenix.fff.evnet;

import com.eltenix.fff.util.EventBusUtil;

public class ModifyUserDataEvent {

    private ModifyUserDataEvent() {

    }

    private static class SingletonHolder {
        private static final ModifyUserDataEvent INSTANCE = new ModifyUserDataEvent();
    }

    public static ModifyUserDataEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void send() {
        EventBusUtil.post(this);
    }
}
