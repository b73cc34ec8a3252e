/*
 * Binds the eight view fields of CommunityDetailIntroHolder from source by id in the constructor
 * and nulls them again in unbind. No listeners are attached, so unbind only has fields to clear.
 * One binding object serves one holder and allows one unbind call.
 */
package com.eltenix.fff.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.Space;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltenix.fff.R;
import com.eltenix.fff.view.CustomTextView;

public class CommunityDetailIntroHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private CommunityDetailIntroHolder target;

  @UiThread
  public CommunityDetailIntroHolder_ViewBinding(CommunityDetailIntroHolder target, View source) {
    this.target = target;

    // Throws if an id is absent from source or the view has a different class. The layout must
    // therefore use CustomTextView under the five ids bound to that type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
    target.tvPropertyCompanyType = Utils.findRequiredViewAsType(source, R.id.tvPropertyCompanyType, "field 'tvPropertyCompanyType'", TextView.class);
    target.tvGreenRatio = Utils.findRequiredViewAsType(source, R.id.tvGreenRatio, "field 'tvGreenRatio'", CustomTextView.class);
    target.tvHouseholdNum = Utils.findRequiredViewAsType(source, R.id.tvHouseholdNum, "field 'tvHouseholdNum'", CustomTextView.class);
    target.tvCompleteTime = Utils.findRequiredViewAsType(source, R.id.tvCompleteTime, "field 'tvCompleteTime'", CustomTextView.class);
    target.tvPropertyCompanyPrice = Utils.findRequiredViewAsType(source, R.id.tvPropertyCompanyPrice, "field 'tvPropertyCompanyPrice'", CustomTextView.class);
    target.tvParkingLotNum = Utils.findRequiredViewAsType(source, R.id.tvParkingLotNum, "field 'tvParkingLotNum'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityDetailIntroHolder target = this.target;
    // Throws on a second call instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the holder object itself lives on.
    target.tvTitle = null;
    target.space = null;
    target.tvPropertyCompanyType = null;
    target.tvGreenRatio = null;
    target.tvHouseholdNum = null;
    target.tvCompleteTime = null;
    target.tvPropertyCompanyPrice = null;
    target.tvParkingLotNum = null;
  }
}
