/*
 * Connects a XiaoQuHouseWrapper to its row views. The constructor looks up each of the eleven ids
 * inside source and assigns the view to the wrapper field of the same name, with image typed as
 * MultiShapeView. A missing id or a view of another type makes findRequiredViewAsType throw, with
 * the field named in the message. unbind reverses the constructor by nulling every field.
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

public class XiaoQuHouseWrapper_ViewBinding implements Unbinder {
  private XiaoQuHouseWrapper target;

  @UiThread
  public XiaoQuHouseWrapper_ViewBinding(XiaoQuHouseWrapper target, View source) {
    this.target = target;

    target.houseName = Utils.findRequiredViewAsType(source, R.id.houseName, "field 'houseName'", TextView.class);
    target.houseTv1 = Utils.findRequiredViewAsType(source, R.id.houseTv1, "field 'houseTv1'", TextView.class);
    target.houseTv2 = Utils.findRequiredViewAsType(source, R.id.houseTv2, "field 'houseTv2'", TextView.class);
    target.housePriceUnit = Utils.findRequiredViewAsType(source, R.id.housePriceUnit, "field 'housePriceUnit'", TextView.class);
    target.housePrice = Utils.findRequiredViewAsType(source, R.id.housePrice, "field 'housePrice'", TextView.class);
    target.housePriceUnit2 = Utils.findRequiredViewAsType(source, R.id.housePriceUnit2, "field 'housePriceUnit2'", TextView.class);
    target.housePrice2 = Utils.findRequiredViewAsType(source, R.id.housePrice2, "field 'housePrice2'", TextView.class);
    target.layType = Utils.findRequiredViewAsType(source, R.id.lay_type, "field 'layType'", LinearLayout.class);
    target.houseAddress = Utils.findRequiredViewAsType(source, R.id.houseAddress, "field 'houseAddress'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", MultiShapeView.class);
    target.imgCollect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'imgCollect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XiaoQuHouseWrapper target = this.target;
    // this.target is cleared before the fields, so calling unbind a second time throws
    // IllegalStateException rather than touching a released wrapper.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.houseName = null;
    target.houseTv1 = null;
    target.houseTv2 = null;
    target.housePriceUnit = null;
    target.housePrice = null;
    target.housePriceUnit2 = null;
    target.housePrice2 = null;
    target.layType = null;
    target.houseAddress = null;
    target.image = null;
    target.imgCollect = null;
  }
}
