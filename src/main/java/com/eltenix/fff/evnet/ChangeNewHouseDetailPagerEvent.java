/*
 * Carries an int index to subscribers. send stores it in the single shared instance and posts that
 * instance, so subscribers read getIndex when they receive it.
 */
package com.eltenix.fff.evnet;

import com.eltenix.fff.util.EventBusUtil;

public class ChangeNewHouseDetailPagerEvent {
    private int index;

    private ChangeNewHouseDetailPagerEvent() {

    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    private static class SingletonHolder {
        private static final ChangeNewHouseDetailPagerEvent INSTANCE = new ChangeNewHouseDetailPagerEvent();
    }

    public static ChangeNewHouseDetailPagerEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The index is not range-checked; a value outside the receiver's page count passes through
     * unchanged.
     */
    public void send(int index) {
        this.index = index;
        EventBusUtil.post(this);
    }
}
