/*
 * Carries a CommunityListBean.ListBean together with a String fromTag to subscribers. Both are
 * stored in the single shared instance just before it is posted through EventBusUtil.
 */
package com.eltenix.fff.evnet;

import com.eltenix.fff.bean.CommunityListBean;
import com.eltenix.fff.util.EventBusUtil;

public class SelectCommunityEvent {

    private SelectCommunityEvent() {

    }

    private CommunityListBean.ListBean item;
    private String fromTag;

    public CommunityListBean.ListBean getItem() {
        return item;
    }

    public void setItem(CommunityListBean.ListBean item) {
        this.item = item;
    }

    public String getFromTag() {
        return fromTag;
    }

    public void setFromTag(String fromTag) {
        this.fromTag = fromTag;
    }

    private static class SingletonHolder {
        private static final SelectCommunityEvent INSTANCE = new SelectCommunityEvent();
    }

    public static SelectCommunityEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Both fields are overwritten together on each send, so a subscriber always reads the item and
     * tag of the latest post. Null for either is stored without checks.
     */
    public void send(CommunityListBean.ListBean item, String fromTag) {
        this.item = item;
        this.fromTag = fromTag;
        EventBusUtil.post(this);
    }
}
