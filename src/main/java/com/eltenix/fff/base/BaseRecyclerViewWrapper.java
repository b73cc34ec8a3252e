/*
 * Base for one RecyclerView row. The constructor inflates the subclass's item layout and binds its
 * views; BaseRecyclerAdapter then fills in adapter and mData before asking bindData for each
 * position. The row reads its item through getItem and shares the adapter's selection list. It
 * also acts as its own ApiCallBack, registering each request url with the owning activity and
 * showing a loading dialog until success or failure.
 */
package com.eltenix.fff.base;

import android.support.annotation.CallSuper;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.eltenix.fff.api.ApiCallBack;
import com.eltenix.fff.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * - [类] - RecyclerView 列表项基类,由 BaseRecyclerAdapter.createViewWrapper 创建
 * 构造时依次执行: onLayoutBefore() -> 加载 onItemLayoutId() -> ButterKnife 绑定 -> onLayoutAfter()
 * 点击 root 回调 onClick,setLongClickAble(true) 后长按 root 回调 onLongClick
 */
public abstract class BaseRecyclerViewWrapper<T> implements View.OnClickListener, View.OnLongClickListener, ApiCallBack {
  protected BaseActivity _activity;
  protected View root;
  /* 所属的 adapter 及其数据,由 adapter 设置 */
  protected BaseRecyclerAdapter<T> adapter;
  /**
   * Refreshed by the adapter on every bind, so getItem sees the current list even after the
   * adapter swaps it.
   */
  protected List<T> mData;
  protected String tag;
  public int status;
  protected boolean isAllCheck;
  /* 请求参数,每次请求前 clear */
  protected Map<String, Object> map = new HashMap<>();

  public BaseRecyclerViewWrapper(BaseActivity activity) {
    this(activity, null);
  }

  /**
   * - parent 只用于生成布局参数,不会 addView
   */
  public BaseRecyclerViewWrapper(BaseActivity activity, ViewGroup parent) {
    _activity = activity;
    // The hooks run inside the super constructor, before a subclass's field initialisers, which
    // can overwrite fields the hooks assign.
    onLayoutBefore();
    root = LayoutInflater.from(_activity).inflate(onItemLayoutId(), parent, false);
    ButterKnife.bind(this, root);
    root.setOnClickListener(this);
    onLayoutAfter();
  }

  protected void onLayoutBefore() {
  }

  @LayoutRes
  protected abstract int onItemLayoutId();

  protected void onLayoutAfter() {
  }

  /**
   * - 绑定 position 位置的数据
   */
  public abstract void bindData(int position);

  /**
   * - 列表项根布局的 LayoutParams,布局没有时宽度填满,高度自适应
   */
  public ViewGroup.LayoutParams getLayoutParams() {
    if (root.getLayoutParams() != null) {
      return root.getLayoutParams();
    }
    return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
  }

  public T getItem(int position) {
    return mData.get(position);
  }

  public List<T> getData() {
    return mData;
  }

  /**
   * Every row of one adapter returns the same list, so a selection made in one row is seen by the
   * others.
   */
  public List<T> getCheckData() {
    return adapter.getCheckData();
  }

  public void setTag(String tag) {
    this.tag = tag;
  }

  /**
   * - 是否响应长按
   */
  public void setLongClickAble(boolean longClickAble) {
    // Both are switched together, so when turned off the root neither handles long presses nor
    // reports itself long-clickable.
    root.setOnLongClickListener(longClickAble ? this : null);
    root.setLongClickable(longClickAble);
  }

  @Override
  public void onClick(View v) {
  }

  @Override
  public boolean onLongClick(View v) {
    return false;
  }

  @Override
  @CallSuper
  public void onApiStart(String url) {
    // Unlike BaseHolder, the dialog shows for every request; overrides must call super so the tag
    // and the dialog are cleared.
    _activity.addRequestTag(url);
    _activity.showLoading(false);
  }

  @Override
  @CallSuper
  public void onApiFailure(String url, String errorNo, String errorTips, Exception e) {
    _activity.removeRequestTag(url);
    _activity.hideLoading();
    if (!TextUtils.isEmpty(errorTips)) {
      ToastUtil.showToast(errorTips);
    }
  }

  @Override
  @CallSuper
  public void onApiSuccess(String url, String data) {
    _activity.removeRequestTag(url);
    _activity.hideLoading();
  }
}
