/*
 * Passes a ReleaseHouseInitBean to subscribers by storing it in the single shared instance and
 * posting that instance through EventBusUtil.
 */
package com.eltenix.fff.evnet;

import com.eltenix.fff.bean.ReleaseHouseInitBean;
import com.eltenix.fff.util.EventBusUtil;

public class ReleaseHouseInitEvent {

    private ReleaseHouseInitEvent() {

    }

    private ReleaseHouseInitBean initBean;

    public ReleaseHouseInitBean getInitBean() {
        return initBean;
    }

    public void setInitBean(ReleaseHouseInitBean initBean) {
        this.initBean = initBean;
    }

    private static class SingletonHolder {
        private static final ReleaseHouseInitEvent INSTANCE = new ReleaseHouseInitEvent();
    }

    public static ReleaseHouseInitEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The bean is kept by reference after posting, so getInitBean keeps returning it until another
     * send or setInitBean replaces it.
     */
    public void send(ReleaseHouseInitBean initBean) {
        this.initBean = initBean;
        EventBusUtil.post(this);
    }
}
