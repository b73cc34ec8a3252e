/*
 * Base for a reusable block of UI that is not a list row. The constructor inflates the subclass's
 * layout, binds its views, hooks attach/detach events and optionally adds the root to a parent,
 * calling subclass hooks around these steps. It also implements ApiCallBack, so subclasses can
 * pass themselves as the request callback: each request url is registered with the owning activity
 * on start and removed on success or failure, with a loading dialog around it.
 */
package com.eltenix.fff.base;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.eltenix.fff.api.ApiCallBack;
import com.eltenix.fff.util.ToastUtil;

/**
 * - [类] - Holder 基类,一块可复用的界面
 * 构造时依次执行: onLayoutBefore() -> 加载 onLayoutId() -> ButterKnife 绑定 -> (添加到 parent) -> onLayoutAfter()
 * 根布局 attach/detach 窗口时回调 onViewAttachedToWindow/onViewDetachedFromWindow
 */
public abstract class BaseHolder implements ApiCallBack, View.OnAttachStateChangeListener {
  protected BaseActivity _activity;
  protected View root;
  /* 请求时是否显示加载框 */
  private boolean hasShowLoadDialog = true;

  /**
   * - 只创建布局,不添加到父布局,通过 getRoot() 取得
   */
  public BaseHolder(Context context) {
    this(context, null);
  }

  /**
   * - 创建布局并添加到 parentView 中
   */
  public BaseHolder(Context context, ViewGroup parentView) {
    // context 必须是 BaseActivity
    _activity = (BaseActivity) context;
    // These hooks run before the subclass's field initialisers, which can overwrite what the hooks
    // assign.
    onLayoutBefore();
    // Inflating against parentView without attaching lets the parent generate layout params, which
    // onGetLayoutParams then replaces before any addView.
    root = LayoutInflater.from(_activity).inflate(onLayoutId(), parentView, false);
    ButterKnife.bind(this, root);
    root.addOnAttachStateChangeListener(this);
    root.setLayoutParams(onGetLayoutParams());
    if (parentView != null) {
      parentView.addView(root);
    }
    onLayoutAfter();
  }

  public void onLayoutBefore() {
  }

  @LayoutRes
  public abstract int onLayoutId();

  public void onLayoutAfter() {
  }

  /**
   * - 根布局的 LayoutParams,默认宽度填满,高度自适应
   */
  protected ViewGroup.LayoutParams onGetLayoutParams() {
    return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
  }

  public View getRoot() {
    return root;
  }

  @Override
  public void onViewAttachedToWindow(View v) {
  }

  @Override
  public void onViewDetachedFromWindow(View v) {
  }

  /**
   * - 切换是否显示加载框
   */
  protected void toggleHasShowLoadDialog(boolean hasShowLoadDialog) {
    this.hasShowLoadDialog = hasShowLoadDialog;
  }

  @Override
  @CallSuper
  public void onApiStart(String url) {
    _activity.addRequestTag(url);
    // The flag only controls the dialog; the request tag is added and removed either way, and
    // overrides must call super so both stay paired.
    if (hasShowLoadDialog) {
      _activity.showLoading(false);
    }
  }

  @Override
  @CallSuper
  public void onApiFailure(String url, String errorNo, String errorTips, Exception e) {
    _activity.removeRequestTag(url);
    if (hasShowLoadDialog) {
      _activity.hideLoading();
    }
    if (!TextUtils.isEmpty(errorTips)) {
      ToastUtil.showToast(errorTips);
    }
  }

  @Override
  @CallSuper
  public void onApiSuccess(String url, String data) {
    _activity.removeRequestTag(url);
    if (hasShowLoadDialog) {
      _activity.hideLoading();
    }
  }
}
