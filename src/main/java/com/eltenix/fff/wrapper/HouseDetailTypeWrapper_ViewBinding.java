/*
 * Connects HouseDetailTypeWrapper's four view fields to views found in a source view, and
 * disconnects them again. The constructor looks each field up by id, and unbind sets the fields to
 * null so the wrapper no longer holds the views.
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

/**
 * Holds the target only between construction and unbind.
 */
public class HouseDetailTypeWrapper_ViewBinding implements Unbinder {
  private HouseDetailTypeWrapper target;

  @UiThread
  public HouseDetailTypeWrapper_ViewBinding(HouseDetailTypeWrapper target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.ivTypePic = Utils.findRequiredViewAsType(source, R.id.ivTypePic, "field 'ivTypePic'", ImageView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tvTypeName, "field 'tvTypeName'", TextView.class);
    target.tvNumRange = Utils.findRequiredViewAsType(source, R.id.tvNumRange, "field 'tvNumRange'", TextView.class);
    target.tvHouseSize = Utils.findRequiredViewAsType(source, R.id.tvHouseSize, "field 'tvHouseSize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseDetailTypeWrapper target = this.target;
    // Target is cleared before the fields are, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTypePic = null;
    target.tvTypeName = null;
    target.tvNumRange = null;
    target.tvHouseSize = null;
  }
}
