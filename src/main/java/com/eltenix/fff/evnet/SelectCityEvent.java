/*
 * Carries a CityBean to subscribers: send stores it in the one shared instance and posts that
 * instance through EventBusUtil.
 */
package com.eltenix.fff.evnet;

import com.eltenix.fff.bean.CityBean;
import com.eltenix.fff.util.EventBusUtil;

/**
 * 选择城市
 */

public class SelectCityEvent {

    private SelectCityEvent() {

    }

    private CityBean bean;

    private static class SingletonHolder {
        private static final SelectCityEvent INSTANCE = new SelectCityEvent();
    }

    public static SelectCityEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void send(CityBean bean) {
        this.bean = bean;
        EventBusUtil.post(this);
    }

    public CityBean getBean() {
        return bean;
    }

    /**
     * Replaces the stored bean without posting. Only a later send notifies subscribers.
     */
    public void setBean(CityBean bean) {
        this.bean = bean;
    }
}
