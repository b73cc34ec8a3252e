/*
 * A base holder for one section of a form, with typed data kept in holderData. After layout, it
 * waits for the first global layout in which root has a non-zero height. It then calls
 * requestDataForService once. The hasEdit flag switches edit mode and triggers renderUI.
 * Subclasses report submit and load results through RequestServiceListener.
 */
package com.eltenix.fff.base;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.TextView;

/**
 * - [类] - 基类 Holder
 */
public abstract class BaseCycleHolder<T> extends BaseHolder {
  private boolean hasEdit;
  protected T holderData;
  protected RequestServiceListener listener;

  public BaseCycleHolder(Context context) {
    super(context);
  }

  public BaseCycleHolder(Context context, ViewGroup parentView) {
    super(context, parentView);
  }

  @Override
  @CallSuper
  public void onLayoutBefore() {
    // Sections start in edit mode; this is set before the parent's layout step runs.
    hasEdit = true;
    super.onLayoutBefore();
  }


  @Override
  @CallSuper
  public void onLayoutAfter() {
    super.onLayoutAfter();
    // The listener removes itself at the first layout with a positive height, so
    // requestDataForService runs exactly once. If root never gets a height, it never runs.
    root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        if (root.getHeight() > 0) {
          root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
          requestDataForService();
        }
      }
    });
  }

  public RequestServiceListener getListener() {
    return listener;
  }

  public void setListener(RequestServiceListener listener) {
    this.listener = listener;
  }

  /**
   * 检查表单填写状态
   */
  public boolean checkCondition() {
    return true;
  }

  public boolean isHasEdit() {
    return hasEdit;
  }

  /**
   * Each change calls renderUI, even when the value is the same as before.
   */
  public void setHasEdit(boolean hasEdit) {
    this.hasEdit = hasEdit;
    renderUI();
  }

  /**
   * - 更新界面
   */
  protected void renderUI() {
  }

  /**
   * - 提交表单信息到服务器
   */
  public void submitData2Service() {
  }

  /**
   * - 服务器中获取信息填入表单
   */
  public void requestDataForService() {
  }

  /**
   * - 获取表单的一些关键数据
   */
  public T getHolderData() {
    return holderData;
  }

  /**
   * - 存储表单的一些关键数据
   */
  public void setHolderData(T holderData) {
    this.holderData = holderData;
  }

  public void setReView(T data) {

  }

  /**
   * Recurses through every child. Leaf text views lose their hint whether enable is true or false.
   * EditText is checked first, so it keeps its compound drawables, while other TextViews lose
   * them.
   */
  protected void setViewGroupEnable(View view, boolean enable) {
    view.setEnabled(enable);
    if (view instanceof ViewGroup) {
      ViewGroup vp = (ViewGroup) view;
      for (int i = 0; i < vp.getChildCount(); i++) {
        View child = vp.getChildAt(i);
        setViewGroupEnable(child, enable);
      }
    } else if (view instanceof EditText) {
      ((EditText) view).setHint("");
    } else if (view instanceof TextView) {
      ((TextView) view).setHint("");
      ((TextView) view).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }
  }

  /**
   * Set through setListener and left null until then.
   */
  public interface RequestServiceListener {
    /**
     * - 提交数据成功
     */
    void onSubmitData2ServiceSuccess(BaseCycleHolder baseCycleHolder);

    /**
     * - 将数据显示在界面上
     */
    void onRequestDataForServiceSuccess(BaseCycleHolder baseCycleHolder);
  }
}
