/*
 * Binds the six views of a ShRentSameCommunityHouseWrapper row through Butter Knife's Unbinder.
 * The constructor fills each field from the source view by id and expected type; unbind() drops
 * the target and nulls every field.
 */
package com.eltenix.fff.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltenix.fff.R;

public class ShRentSameCommunityHouseWrapper_ViewBinding implements Unbinder {
  private ShRentSameCommunityHouseWrapper target;

  @UiThread
  public ShRentSameCommunityHouseWrapper_ViewBinding(ShRentSameCommunityHouseWrapper target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has another type, so the layout must contain all six ids.
    target.tvUnitValue = Utils.findRequiredViewAsType(source, R.id.tvUnitValue, "field 'tvUnitValue'", TextView.class);
    target.ivHousePic = Utils.findRequiredViewAsType(source, R.id.ivHousePic, "field 'ivHousePic'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tvOther, "field 'tvOther'", TextView.class);
    target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tvCommunity, "field 'tvCommunity'", TextView.class);
    target.llLabelContent = Utils.findRequiredViewAsType(source, R.id.llLabelContent, "field 'llLabelContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShRentSameCommunityHouseWrapper target = this.target;
    // Clearing target before nulling the fields makes a repeated unbind() throw instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUnitValue = null;
    target.ivHousePic = null;
    target.tvTitle = null;
    target.tvOther = null;
    target.tvCommunity = null;
    target.llLabelContent = null;
  }
}
