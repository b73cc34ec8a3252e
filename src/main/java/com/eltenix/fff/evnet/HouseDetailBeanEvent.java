/*
 * Hands a HouseDetailBean.DataBean to subscribers by storing it in one shared instance and posting
 * that instance through EventBusUtil.
 */
package com.eltenix.fff.evnet;

import com.eltenix.fff.bean.HouseDetailBean;
import com.eltenix.fff.util.EventBusUtil;

public class HouseDetailBeanEvent {

    private HouseDetailBeanEvent() {

    }

    private HouseDetailBean.DataBean data;

    public HouseDetailBean.DataBean getData() {
        return data;
    }

    public void setData(HouseDetailBean.DataBean data) {
        this.data = data;
    }

    private static class SingletonHolder {
        private static final HouseDetailBeanEvent INSTANCE = new HouseDetailBeanEvent();
    }

    public static HouseDetailBeanEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The bean is held by reference and kept after posting, so getData returns it until the next
     * send replaces it. Null is stored as is.
     */
    public void send(HouseDetailBean.DataBean data) {
        this.data = data;
        EventBusUtil.post(this);
    }
}
