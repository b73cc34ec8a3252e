/*
 * Keeps the user's stored city in step with live location fixes. startLoc creates one
 * LocationClient on first use, registers this singleton as its listener, applies the options and
 * starts it; stopLoc clears the options and stops it. Each fix is first rebroadcast through
 * ReceiveLocationEvent and then compared with the CityBean saved as JSON under "userLocation". A
 * new bean is saved and sent through UserLocationEvent when nothing is stored, when the stored
 * text parses to null, or when the fix names a different city.
 */
package com.eltenix.fff.util;

import android.text.TextUtils;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.eltenix.fff.BaseApplication;
import com.eltenix.fff.bean.CityBean;
import com.eltenix.fff.evnet.ReceiveLocationEvent;
import com.eltenix.fff.evnet.UserLocationEvent;

public class UserLocationHelper extends BDAbstractLocationListener {
    /**
     * Created on the first startLoc and reused afterwards; while it is null, stopLoc does nothing.
     */
    private LocationClient locationClient;

    private UserLocationHelper() {
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // Sent before any comparison, so ReceiveLocationEvent listeners get every fix, including
        // fixes that leave the stored city unchanged.
        ReceiveLocationEvent.getInstance().send(bdLocation);
        String userLocStr = SpUtil.getProperty(SpHelper.getSaveData(), "userLocation", "");

        if (!TextUtils.isEmpty(userLocStr)) {
            // A null result goes to the else branch below, which replaces the stored value as if
            // nothing had been stored.
            CityBean tempBean = GsonUtil.toBean(userLocStr, CityBean.class);
            if (tempBean != null) {


                // Only the city name is compared, so a move within the same city keeps the stored
                // lat/lng and sends no UserLocationEvent. An empty stored name counts as a change
                // when the fix carries a city name.
                if (TextUtils.isEmpty(bdLocation.getCity()) || (!TextUtils.isEmpty(tempBean.getAreaname()) && tempBean.getAreaname().equals(bdLocation.getCity()))) {
                    // 无变化
                } else {
                    // 有变化


                    tempBean.setAreaid("");
                    // The existing bean is updated in place with the fix's city and coordinates,
                    // with the coordinates stored as strings of the doubles.
                    tempBean.setAreaname(bdLocation.getCity());
                    tempBean.setLat(String.valueOf(bdLocation.getLatitude()));
                    tempBean.setLng(String.valueOf(bdLocation.getLongitude()));

                    SpUtil.setProperty(SpHelper.getSaveData(), "userLocation", GsonUtil.toGsonString(tempBean));

                    UserLocationEvent.getInstance().send(tempBean);
                }
            } else {
                // Unlike the branch above, the fix's city is not checked here, so a fix whose
                // getCity is empty is still stored and broadcast.
                tempBean = new CityBean();

                tempBean.setAreaid("");
                tempBean.setAreaname(bdLocation.getCity());
                tempBean.setLat(String.valueOf(bdLocation.getLatitude()));
                tempBean.setLng(String.valueOf(bdLocation.getLongitude()));

                SpUtil.setProperty(SpHelper.getSaveData(), "userLocation", GsonUtil.toGsonString(tempBean));
                UserLocationEvent.getInstance().send(tempBean);
            }
        } else {
            // First fix with nothing stored: the bean is built, saved and sent the same way as in
            // the parse-failure branch.
            CityBean tempBean = new CityBean();

            tempBean.setAreaid("");
            tempBean.setAreaname(bdLocation.getCity());
            tempBean.setLat(String.valueOf(bdLocation.getLatitude()));
            tempBean.setLng(String.valueOf(bdLocation.getLongitude()));

            SpUtil.setProperty(SpHelper.getSaveData(), "userLocation", GsonUtil.toGsonString(tempBean));
            UserLocationEvent.getInstance().send(tempBean);
        }
    }

    /**
     * The holder class is initialised on the first getInstance call, so the listener is created
     * only when first asked for, and the JVM's class initialisation creates it once.
     */
    private static class SingletonHolder {
        private static final UserLocationHelper INSTANCE = new UserLocationHelper();
    }

    public static UserLocationHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void stopLoc() {
        if (locationClient != null) {
            locationClient.setLocOption(null);
            locationClient.stop();
        }
    }

    /**
     * initLocation runs on every call, so options cleared by stopLoc are set again before start;
     * repeated calls reuse the same client and register the listener only once.
     */
    public void startLoc() {
        if (locationClient == null) {
            locationClient = new LocationClient(BaseApplication.getInstance());
            locationClient.registerLocationListener(this);
        }
        initLocation();
        locationClient.start();
    }

    /**
     * 初始化地图参数
     */
    private void initLocation() {
        // A fresh option set is built on each call. With a scan span of 5000 ms, the client keeps
        // delivering fixes to onReceiveLocation at about that interval until stopLoc.
        LocationClientOption option = new LocationClientOption();

        /**
         * 设置定位模式为高精度
         */
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        /**
         * 设置返回经纬度坐标类型为 bd09ll：百度经纬度坐标
         */
        option.setCoorType("bd09ll");
        option.SetIgnoreCacheException(false);

        /**
         * 设置发起定位请求的间隔，单位ms
         */
        option.setScanSpan(5000);

        /**
         * 设置需要地址信息
         */
        option.setIsNeedAddress(true);

        /**
         * 设置使用gps
         */
        option.setOpenGps(true);

        /**
         * 设置当GPS有效时输出GPS结果
         */
        option.setLocationNotify(true);

        /**
         * 设置在stop的时候不杀死定位进程，即setIgnoreKillProcess(false)
         */
        option.setIgnoreKillProcess(false);
        /**
         * 设置在设备的位置不变的情况下，WIFI及基站定位两种定位策略的定位间隔 单位毫秒
         */
        option.setWifiCacheTimeOut(5 * 60 * 1000);

        /**
         * 设置过滤gps仿真结果
         */
        option.setEnableSimulateGps(false);

        locationClient.setLocOption(option);
    }
}
