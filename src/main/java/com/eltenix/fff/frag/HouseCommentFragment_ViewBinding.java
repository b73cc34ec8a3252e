/*
 * Assigns HouseCommentFragment's flCommentContent field from the view with that id in the inflated
 * layout, and clears it again on unbind.
 */
package com.eltenix.fff.frag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltenix.fff.R;

public class HouseCommentFragment_ViewBinding implements Unbinder {
  private HouseCommentFragment target;

  @UiThread
  public HouseCommentFragment_ViewBinding(HouseCommentFragment target, View source) {
    this.target = target;

    target.flCommentContent = Utils.findRequiredViewAsType(source, R.id.flCommentContent, "field 'flCommentContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseCommentFragment target = this.target;
    // A second unbind is rejected. target is nulled before the field is cleared, so afterwards the
    // binding holds no reference to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flCommentContent = null;
  }
}
