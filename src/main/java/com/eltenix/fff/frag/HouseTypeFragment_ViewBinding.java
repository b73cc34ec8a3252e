/*
 * Fills HouseTypeFragment's flTypeContent from the layout when bound and sets it back to null when
 * unbound.
 */
package com.eltenix.fff.frag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltenix.fff.R;

public class HouseTypeFragment_ViewBinding implements Unbinder {
  private HouseTypeFragment target;

  @UiThread
  public HouseTypeFragment_ViewBinding(HouseTypeFragment target, View source) {
    this.target = target;

    target.flTypeContent = Utils.findRequiredViewAsType(source, R.id.flTypeContent, "field 'flTypeContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseTypeFragment target = this.target;
    // Guards against a second unbind. target is nulled before clearing, so no reference to the
    // fragment remains.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flTypeContent = null;
  }
}
