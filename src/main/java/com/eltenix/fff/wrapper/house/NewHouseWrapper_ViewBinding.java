/*
 * Butter Knife binding for NewHouseWrapper. The constructor looks up each annotated view in the
 * inflated row and assigns it to the wrapper's fields, and unbind nulls those fields again.
 */
package com.eltenix.fff.wrapper.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltenix.fff.R;
import com.eltenix.fff.view.MultiShapeView;

public class NewHouseWrapper_ViewBinding implements Unbinder {
  private NewHouseWrapper target;

  /**
   * Every lookup is required. A missing id, or a view of another type, throws
   * IllegalStateException naming the field; the image view in particular must be a MultiShapeView.
   */
  @UiThread
  public NewHouseWrapper_ViewBinding(NewHouseWrapper target, View source) {
    this.target = target;

    target.houseName = Utils.findRequiredViewAsType(source, R.id.houseName, "field 'houseName'", TextView.class);
    target.houseAddress = Utils.findRequiredViewAsType(source, R.id.houseAddress, "field 'houseAddress'", TextView.class);
    target.housePriceUnit = Utils.findRequiredViewAsType(source, R.id.housePriceUnit, "field 'housePriceUnit'", TextView.class);
    target.housePrice = Utils.findRequiredViewAsType(source, R.id.housePrice, "field 'housePrice'", TextView.class);
    target.layType = Utils.findRequiredViewAsType(source, R.id.lay_type, "field 'layType'", LinearLayout.class);
    target.houseTv1 = Utils.findRequiredViewAsType(source, R.id.houseTv1, "field 'houseTv1'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'",
        MultiShapeView.class);
    target.imgCollect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'imgCollect'", ImageView.class);
  }

  /**
   * this.target is cleared first, so a repeated call throws instead of nulling the fields twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewHouseWrapper target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.houseName = null;
    target.houseAddress = null;
    target.housePriceUnit = null;
    target.housePrice = null;
    target.layType = null;
    target.houseTv1 = null;
    target.image = null;
    target.imgCollect = null;
  }
}
