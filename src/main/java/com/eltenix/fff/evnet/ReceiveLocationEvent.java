/*
 * Delivers a BDLocation from the Baidu location library to subscribers by storing it in one shared
 * instance before posting it.
 */
package com.eltenix.fff.evnet;

import com.baidu.location.BDLocation;
import com.eltenix.fff.util.EventBusUtil;

public class ReceiveLocationEvent {

    private ReceiveLocationEvent() {

    }

    private BDLocation location;

    private static class SingletonHolder {
        private static final ReceiveLocationEvent INSTANCE = new ReceiveLocationEvent();
    }

    public static ReceiveLocationEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }
    
    public void send(BDLocation location) {
        this.location = location;
        EventBusUtil.post(this);
    }

    public BDLocation getLocation() {
        return location;
    }

    /**
     * Changes the shared field without posting. Subscribers learn of the new value only on the
     * next send or by calling getLocation.
     */
    public void setLocation(BDLocation location) {
        this.location = location;
    }
}
