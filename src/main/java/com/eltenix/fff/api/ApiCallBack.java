package com.eltenix.fff.api;

/**
 * - [接口] - Api接口回调
 */
public interface ApiCallBack {
  /**
   * - Api请求开始,可以做显示访问网络的Dialog,但是不能做处理Api的逻辑
   */
  void onApiStart(String url);

  /**
   * - Api请求失败回调,并说明原因
   */
  void onApiFailure(String url, String errorNo, String errorTips, Exception e);

  /**
   * - Api请求成功回调,这里做处理Api的逻辑
   * data:api返回的数据
   */
  void onApiSuccess(String url, String data);
}
