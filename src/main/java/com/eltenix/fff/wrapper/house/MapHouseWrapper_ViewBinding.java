/*
 * Butter Knife binding for MapHouseWrapper. The constructor fills each annotated view field from
 * the inflated row, and unbind clears those fields again so the wrapper no longer holds the views.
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

public class MapHouseWrapper_ViewBinding implements Unbinder {
  private MapHouseWrapper target;

  /**
   * Each lookup is required. An id missing from source, or a view of another type, throws
   * IllegalStateException naming the field, so the row layout must contain all nine ids with
   * matching view types.
   */
  @UiThread
  public MapHouseWrapper_ViewBinding(MapHouseWrapper target, View source) {
    this.target = target;

    target.houseTv1 = Utils.findRequiredViewAsType(source, R.id.houseTv1, "field 'houseTv1'", TextView.class);
    target.houseName = Utils.findRequiredViewAsType(source, R.id.houseName, "field 'houseName'", TextView.class);
    target.houseTv2 = Utils.findRequiredViewAsType(source, R.id.houseTv2, "field 'houseTv2'", TextView.class);
    target.housePriceUnit = Utils.findRequiredViewAsType(source, R.id.housePriceUnit, "field 'housePriceUnit'", TextView.class);
    target.housePrice = Utils.findRequiredViewAsType(source, R.id.housePrice, "field 'housePrice'", TextView.class);
    target.layType = Utils.findRequiredViewAsType(source, R.id.lay_type, "field 'layType'", LinearLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.houseAddress = Utils.findRequiredViewAsType(source, R.id.houseAddress, "field 'houseAddress'", TextView.class);
    target.imgCollect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'imgCollect'", ImageView.class);
  }

  /**
   * this.target is nulled before the fields, so a second call finds it null and throws instead of
   * clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    MapHouseWrapper target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.houseTv1 = null;
    target.houseName = null;
    target.houseTv2 = null;
    target.housePriceUnit = null;
    target.housePrice = null;
    target.layType = null;
    target.image = null;
    target.houseAddress = null;
    target.imgCollect = null;
  }
}
