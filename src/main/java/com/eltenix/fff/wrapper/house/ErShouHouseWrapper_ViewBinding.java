/*
 * Connects the ten views of an ErShouHouseWrapper row to their fields through Butter Knife's
 * Unbinder. The constructor looks each one up in the source view by id and expected type, and
 * unbind() releases them.
 */
package com.eltenix.fff.wrapper.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltenix.fff.R;
import com.eltenix.fff.view.MultiShapeView;

public class ErShouHouseWrapper_ViewBinding implements Unbinder {
  private ErShouHouseWrapper target;

  /**
   * Annotated for the UI thread. Each lookup throws, with the field name in its message, if the id
   * is missing or the view is of another type.
   */
  @UiThread
  public ErShouHouseWrapper_ViewBinding(ErShouHouseWrapper target, View source) {
    this.target = target;

    target.houseTv1 = Utils.findRequiredViewAsType(source, R.id.houseTv1, "field 'houseTv1'", TextView.class);
    target.houseTv2 = Utils.findRequiredViewAsType(source, R.id.houseTv2, "field 'houseTv2'", TextView.class);
    target.houseName = Utils.findRequiredViewAsType(source, R.id.houseName, "field 'houseName'", TextView.class);
    target.housePriceUnit = Utils.findRequiredViewAsType(source, R.id.housePriceUnit, "field 'housePriceUnit'", TextView.class);
    target.housePrice = Utils.findRequiredViewAsType(source, R.id.housePrice, "field 'housePrice'", TextView.class);
    // The layout id lay_type fills the field layType. The checkbox and image views must be
    // castable to CheckBox and MultiShapeView.
    target.layType = Utils.findRequiredViewAsType(source, R.id.lay_type, "field 'layType'", LinearLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", MultiShapeView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.imgCollect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'imgCollect'", ImageView.class);
    target.imgRenzheng = Utils.findRequiredViewAsType(source, R.id.img_renzheng, "field 'imgRenzheng'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErShouHouseWrapper target = this.target;
    // Nulling target first makes a second unbind() throw. The fields are then set to null so the
    // wrapper no longer holds the row's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.houseTv1 = null;
    target.houseTv2 = null;
    target.houseName = null;
    target.housePriceUnit = null;
    target.housePrice = null;
    target.layType = null;
    target.image = null;
    target.checkbox = null;
    target.imgCollect = null;
    target.imgRenzheng = null;
  }
}
