/*
 * Carries a ViewVideoBean and a String fromType to subscribers. send stores both in the single
 * shared instance and then posts it through EventBusUtil.
 */
package com.eltenix.fff.evnet;

import com.eltenix.fff.bean.ViewVideoBean;
import com.eltenix.fff.util.EventBusUtil;

public class SelectVideoEvent {

    private SelectVideoEvent() {

    }

    private String fromType;
    private ViewVideoBean item;

    public String getFromType() {
        return fromType;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public ViewVideoBean getItem() {
        return item;
    }

    public void setItem(ViewVideoBean item) {
        this.item = item;
    }

    private static class SingletonHolder {
        private static final SelectVideoEvent INSTANCE = new SelectVideoEvent();
    }

    public static SelectVideoEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Both values are set before posting, so subscribers see the matching pair. A later send
     * overwrites both on the same object any subscriber may still hold.
     */
    public void send(String fromType, ViewVideoBean item) {
        this.fromType = fromType;
        this.item = item;
        EventBusUtil.post(this);
    }
}
