/*
 * Posts one shared instance with no fields through EventBusUtil. Subscribers react to the event
 * type alone, since send carries no data.
 */
package com.eltenix.fff.evnet;

import com.eltenix.fff.util.EventBusUtil;

/**
 * 添加房源成功
 */

public class AddHouseEvent {

    private AddHouseEvent() {

    }

    private static class SingletonHolder {
        private static final AddHouseEvent INSTANCE = new AddHouseEvent();
    }

    public static AddHouseEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void send() {
        EventBusUtil.post(this);
    }
}
