/*
 * Assigns flQaContent on HouseQaFragment from the view with the same id, and sets it back to null
 * when unbinding.
 */
package com.eltenix.fff.frag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltenix.fff.R;

public class HouseQaFragment_ViewBinding implements Unbinder {
  private HouseQaFragment target;

  @UiThread
  public HouseQaFragment_ViewBinding(HouseQaFragment target, View source) {
    this.target = target;

    target.flQaContent = Utils.findRequiredViewAsType(source, R.id.flQaContent, "field 'flQaContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseQaFragment target = this.target;
    // Unbinding twice throws. The target reference is dropped before the field is cleared, so no
    // reference to the fragment remains.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flQaContent = null;
  }
}
