/*
 * Connects a HouseTypeWrapper to its views: the constructor finds each of the five views by id
 * inside source and stores it in the wrapper's matching field, and unbind clears those fields and
 * the link to the wrapper. The constructor must run before bindData touches the fields.
 */
package com.eltenix.fff.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltenix.fff.R;

public class HouseTypeWrapper_ViewBinding implements Unbinder {
  private HouseTypeWrapper target;

  @UiThread
  public HouseTypeWrapper_ViewBinding(HouseTypeWrapper target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.ivTypePic = Utils.findRequiredViewAsType(source, R.id.ivTypePic, "field 'ivTypePic'", ImageView.class);
    target.tvNumRange = Utils.findRequiredViewAsType(source, R.id.tvNumRange, "field 'tvNumRange'", TextView.class);
    target.tvHouseSize = Utils.findRequiredViewAsType(source, R.id.tvHouseSize, "field 'tvHouseSize'", TextView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tvTypeName, "field 'tvTypeName'", TextView.class);
    target.tvHousePrice = Utils.findRequiredViewAsType(source, R.id.tvHousePrice, "field 'tvHousePrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseTypeWrapper target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTypePic = null;
    target.tvNumRange = null;
    target.tvHouseSize = null;
    target.tvTypeName = null;
    target.tvHousePrice = null;
  }
}
