/*
 * Singleton event that stores the located CityBean and posts itself through EventBusUtil.
 */
package com.eltenix.fff.evnet;

import com.eltenix.fff.bean.CityBean;
import com.eltenix.fff.util.EventBusUtil;

/**
 * <pre>
 *     desc   : 用户定位获取cityBean事件
 * </pre>
 */
public class UserLocationEvent {

    private CityBean cityBean;

    public CityBean getCityBean() {
        return cityBean;
    }

    public void setCityBean(CityBean cityBean) {
        this.cityBean = cityBean;
    }

    private static class SingletonHolder {
        private static final UserLocationEvent INSTANCE = new UserLocationEvent();
    }

    public static UserLocationEvent getInstance() {
        return UserLocationEvent.SingletonHolder.INSTANCE;
    }

    private UserLocationEvent() {}

    /**
     * The field stays set after posting, so getInstance().getCityBean() later returns the last
     * city sent, or null if neither send nor setCityBean was ever called.
     */
    public void send(CityBean cityBean) {
        this.cityBean = cityBean;
        EventBusUtil.post(this);
    }
}
