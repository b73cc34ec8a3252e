/*
 * Sets up process-wide services when the app starts and gives the rest of the app a static handle
 * to itself plus a way to run code on the main thread. onCreate stores the instance, builds the
 * main-thread Handler, installs the shared OkHttp client, then initialises the map and push SDKs.
 */
package com.eltenix.fff;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * - [类] - Application
 */
public class BaseApplication extends Application {
    /**
     * Null until onCreate runs.
     */
    private static BaseApplication instance;
    private Handler handler;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        handler = new Handler(Looper.getMainLooper());
        initOkHttp();
        //百度地图,在使用 MapView 之前初始化
        SDKInitializer.initialize(this);
        //极光推送,LoginActivity 登录时读取 RegistrationID
        JPushInterface.init(this);
    }

    private void initOkHttp() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        OkHttpUtils.initClient(okHttpClient);
    }

    /**
     * - 在主线程中执行
     */
    public void post(Runnable runnable) {
        // Needs onCreate to have run, since handler is only created there; the runnable runs on
        // the main looper whatever thread calls this.
        handler.post(runnable);
    }

    /**
     * - 延时在主线程中执行
     */
    public void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }
}
