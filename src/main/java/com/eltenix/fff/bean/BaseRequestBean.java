package com.eltenix.fff.bean;

/**
 * @类描述：请求请传参接口，传参bean实现次接口
 */
public interface BaseRequestBean {
}
