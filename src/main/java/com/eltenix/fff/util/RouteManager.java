/*
 * Turns a push-extra JSON string into a JPushExtraBean and opens the screen chosen by its moduleid
 * from the current activity. RouteManager is a lazily created singleton reached through
 * getInstance.
 */
package com.eltenix.fff.util;

import android.text.TextUtils;

import com.eltenix.fff.bean.JPushExtraBean;
import com.eltenix.fff.evnet.RefreshSystemMsgEvent;

public class RouteManager {

    public static final String BUNDLE_KEY_EXTRA = "RouteManager.extra";
    /**
     * BUNDLE_KEY_WEL_EXTRA and BUNDLE_MAIN_MAIN_EXTRA hold the same string, so both name the same
     * bundle entry.
     */
    public static final String BUNDLE_KEY_WEL_EXTRA = "RouteManager.Main.extra";
    public static final String BUNDLE_MAIN_MAIN_EXTRA = "RouteManager.Main.extra";

    /**
     * The holder class is initialized only on the first getInstance call, and JVM class
     * initialization makes that creation happen once across threads.
     */
    private static class SingletonHolder {
        private static final RouteManager INSTANCE = new RouteManager();
    }

    private RouteManager() {
    }

    public static RouteManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Does nothing when toBean returns null for unparseable input, or when moduleid matches none
     * of the listed codes.
     */
    public void jump(String extra) {
        JPushExtraBean extraBean = GsonUtil.toBean(extra, JPushExtraBean.class);
        if (extraBean != null) {
            if ("18".equals(extraBean.getModuleid())) {
                UIHelper.showCommunityDetail(AppManager.getAppManager().currentActivity(), "", extraBean.getItemid());
            } else if ("7".equals(extraBean.getModuleid())) {
                UIHelper.showRentHouseDetail(AppManager.getAppManager().currentActivity(), "", extraBean.getItemid());
            } else if ("5".equals(extraBean.getModuleid())) {
                UIHelper.showShHouseDetail(AppManager.getAppManager().currentActivity(), "", extraBean.getItemid());
            } else if ("6".equals(extraBean.getModuleid())) {
                UIHelper.showNewHouseDetail(AppManager.getAppManager().currentActivity(), "", extraBean.getItemid());
            } else if ("15".equals(extraBean.getModuleid())) {
                RefreshSystemMsgEvent.getInstance().send();
                UIHelper.showMessageDetails(AppManager.getAppManager().currentActivity(), extraBean.getItemid());
            } else if ("8".equals(extraBean.getModuleid())) {
                // Module "8" opens a web page only when a link URL is present; otherwise the
                // message is ignored.
                if (!TextUtils.isEmpty(extraBean.getWx_linkurl()))
                    UIHelper.showWeb(AppManager.getAppManager().currentActivity(), extraBean.getWx_linkurl(), extraBean.getWx_title(), extraBean.getWx_icon(), extraBean.getWx_description());
            }
        }
    }

}
