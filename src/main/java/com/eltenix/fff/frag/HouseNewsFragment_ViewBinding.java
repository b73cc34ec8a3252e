/*
 * Assigns HouseNewsFragment's flNewsContent from its view in the layout and releases that
 * reference on unbind.
 */
package com.eltenix.fff.frag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltenix.fff.R;

public class HouseNewsFragment_ViewBinding implements Unbinder {
  private HouseNewsFragment target;

  @UiThread
  public HouseNewsFragment_ViewBinding(HouseNewsFragment target, View source) {
    this.target = target;

    target.flNewsContent = Utils.findRequiredViewAsType(source, R.id.flNewsContent, "field 'flNewsContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseNewsFragment target = this.target;
    // Throws if the binding is already cleared. target is nulled first, so a repeated call fails
    // instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flNewsContent = null;
  }
}
