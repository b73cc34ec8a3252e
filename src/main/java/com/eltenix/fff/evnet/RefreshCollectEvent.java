/*
 * Posts one shared instance carrying a String type, set just before posting, so subscribers read
 * getType to tell one post from another.
 */
package com.eltenix.fff.evnet;

import com.eltenix.fff.util.EventBusUtil;

/**
 * 为刷新界面
 */

public class RefreshCollectEvent {

    private RefreshCollectEvent() {

    }

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    private static class SingletonHolder {
        private static final RefreshCollectEvent INSTANCE = new RefreshCollectEvent();
    }

    public static RefreshCollectEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * A null or unrecognized type is stored and posted without any check.
     */
    public void send(String type) {
        this.type = type;
        EventBusUtil.post(this);
    }
}
