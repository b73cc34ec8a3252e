/*
 * Singleton event carrying one start flag, delivered through EventBusUtil.
 */
package com.eltenix.fff.evnet;

import com.eltenix.fff.util.EventBusUtil;

/**
 * <pre>
 *     desc   : 开始房源banner轮播事件
 * </pre>
 */
public class StartHouseBannerEvent {

    private boolean isStart;

    public boolean isStart() {
        return isStart;
    }

    public void setStart(boolean start) {
        isStart = start;
    }

    private static class SingletonHolder {
        private static final StartHouseBannerEvent INSTANCE = new StartHouseBannerEvent();
    }

    public static StartHouseBannerEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private StartHouseBannerEvent() {}

    /**
     * Stores the flag on the one shared instance before posting it, so each send overwrites what
     * earlier receivers of the same object read.
     */
    public void send(boolean isStart) {
        this.isStart = isStart;
        EventBusUtil.post(this);
    }
}
