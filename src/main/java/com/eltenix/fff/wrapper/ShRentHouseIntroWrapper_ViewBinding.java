/*
 * Wires the two text views of a ShRentHouseIntroWrapper to its layout through Butter Knife's
 * Unbinder contract. The constructor looks up tvPoint and tvPointDesc in the source view, and
 * unbind() releases them.
 */
package com.eltenix.fff.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltenix.fff.R;

public class ShRentHouseIntroWrapper_ViewBinding implements Unbinder {
  private ShRentHouseIntroWrapper target;

  @UiThread
  public ShRentHouseIntroWrapper_ViewBinding(ShRentHouseIntroWrapper target, View source) {
    this.target = target;

    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'tvPoint'", TextView.class);
    target.tvPointDesc = Utils.findRequiredViewAsType(source, R.id.tvPointDesc, "field 'tvPointDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShRentHouseIntroWrapper target = this.target;
    // A second unbind() finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPoint = null;
    target.tvPointDesc = null;
  }
}
