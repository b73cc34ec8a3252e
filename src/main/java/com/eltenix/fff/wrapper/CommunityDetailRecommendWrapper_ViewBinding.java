/*
 * Binds the six views of a community recommendation row to the wrapper's fields by resource id,
 * and clears them again on unbind. The constructor does all lookups at once. unbind may run only
 * once per binding.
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
import com.eltenix.fff.view.CustomTextView;

public class CommunityDetailRecommendWrapper_ViewBinding implements Unbinder {
  private CommunityDetailRecommendWrapper target;

  @UiThread
  public CommunityDetailRecommendWrapper_ViewBinding(CommunityDetailRecommendWrapper target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is absent from source or the view has
    // another type; the quoted field name goes into that error message.
    target.tvUnitValue = Utils.findRequiredViewAsType(source, R.id.tvUnitValue, "field 'tvUnitValue'", CustomTextView.class);
    target.ivCommunityPic = Utils.findRequiredViewAsType(source, R.id.ivCommunityPic, "field 'ivCommunityPic'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tvOther, "field 'tvOther'", TextView.class);
    target.tvCommunityAddress = Utils.findRequiredViewAsType(source, R.id.tvCommunityAddress, "field 'tvCommunityAddress'", TextView.class);
    target.tvBuildingTime = Utils.findRequiredViewAsType(source, R.id.tvBuildingTime, "field 'tvBuildingTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityDetailRecommendWrapper target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so a repeated call hits the check
    // above instead of touching the wrapper again.
    this.target = null;

    target.tvUnitValue = null;
    target.ivCommunityPic = null;
    target.tvTitle = null;
    target.tvOther = null;
    target.tvCommunityAddress = null;
    target.tvBuildingTime = null;
  }
}
