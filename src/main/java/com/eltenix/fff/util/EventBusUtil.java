/*
 * Wrappers over the default EventBus instance for register, unregister and post, which ignore null
 * and repeated registration.
 */
package com.eltenix.fff.util;

import org.greenrobot.eventbus.EventBus;

/**
 * Thin wrapper over the default EventBus.
 */
public class EventBusUtil {

    /**
     * 注册订阅者，已注册的不再重复注册
     */
    public static void register(Object subscriber) {
        // EventBus.register throws if the subscriber is already registered, so the check comes
        // first.
        if (subscriber != null && !EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    /**
     * 取消注册，未注册的忽略
     */
    public static void unregister(Object subscriber) {
        if (subscriber != null && EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /**
     * 发送事件
     */
    public static void post(Object event) {
        // A null event is dropped instead of being handed to EventBus.
        if (event != null) {
            EventBus.getDefault().post(event);
        }
    }
}
