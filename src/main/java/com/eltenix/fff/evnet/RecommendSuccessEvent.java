/*
 * A signal with no data. send posts the single instance held by the nested holder class through
 * EventBusUtil.
 */
package com.eltenix.fff.evnet;

import com.eltenix.fff.util.EventBusUtil;

public class RecommendSuccessEvent {

    private RecommendSuccessEvent() {

    }

    private static class SingletonHolder {
        private static final RecommendSuccessEvent INSTANCE = new RecommendSuccessEvent();
    }

    public static RecommendSuccessEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void send() {
        EventBusUtil.post(this);
    }
}
