/*
 * Delivers a chosen FloorListBean.FloorBean to subscribers by storing it in the one shared
 * instance and posting that instance through EventBusUtil.
 */
package com.eltenix.fff.evnet;

import com.eltenix.fff.bean.FloorListBean;
import com.eltenix.fff.util.EventBusUtil;

public class SelectFloorEvent {

    private SelectFloorEvent() {

    }

    private FloorListBean.FloorBean floorBean;

    public FloorListBean.FloorBean getFloorBean() {
        return floorBean;
    }

    public void setFloorBean(FloorListBean.FloorBean floorBean) {
        this.floorBean = floorBean;
    }

    private static class SingletonHolder {
        private static final SelectFloorEvent INSTANCE = new SelectFloorEvent();
    }

    public static SelectFloorEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The item is kept after posting, so getFloorBean returns it until the next send or
     * setFloorBean. Null is passed through as is.
     */
    public void send(FloorListBean.FloorBean item) {
        floorBean = item;
        EventBusUtil.post(this);
    }
}
