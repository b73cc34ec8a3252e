/*
 * Connects a ShHouseDetailInfoHolder to the views of its layout. The constructor looks up all
 * sixteen fields in source by id and casts each to the field's declared type. It also sends clicks
 * on ivCalculate and tvShowCommunityDetail to the holder's onClick, which tells them apart by view
 * id. unbind nulls every field and removes both listeners, and it can run only once, since it
 * clears target first and throws if called again.
 */
package com.eltenix.fff.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.Space;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltenix.fff.R;
import com.eltenix.fff.view.CustomTextView;

public class ShHouseDetailInfoHolder_ViewBinding implements Unbinder {
  private ShHouseDetailInfoHolder target;

  /**
   * The two clickable views are kept here too, so unbind can detach their listeners after the
   * holder's fields are cleared.
   */
  private View ivCalculateView;

  private View tvShowCommunityDetailView;

  @UiThread
  public ShHouseDetailInfoHolder_ViewBinding(final ShHouseDetailInfoHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, naming the field in the message.
    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tvHouseName, "field 'tvHouseName'", TextView.class);
    target.llTagContent = Utils.findRequiredViewAsType(source, R.id.llTagContent, "field 'llTagContent'", LinearLayout.class);
    target.tvHousePriceTitle = Utils.findRequiredViewAsType(source, R.id.tvHousePriceTitle, "field 'tvHousePriceTitle'", TextView.class);
    target.tvHousePrice = Utils.findRequiredViewAsType(source, R.id.tvHousePrice, "field 'tvHousePrice'", CustomTextView.class);
    // Found untyped first because the same view is both stored on the holder and given a listener.
    view = Utils.findRequiredView(source, R.id.ivCalculate, "field 'ivCalculate' and method 'onClick'");
    target.ivCalculate = Utils.castView(view, R.id.ivCalculate, "field 'ivCalculate'", ImageView.class);
    ivCalculateView = view;
    // The debouncing listener lets only one of several rapid taps through to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHouseType = Utils.findRequiredViewAsType(source, R.id.tvHouseType, "field 'tvHouseType'", TextView.class);
    target.tvHouseSize = Utils.findRequiredViewAsType(source, R.id.tvHouseSize, "field 'tvHouseSize'", CustomTextView.class);
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
    target.tvHouseFaceTo = Utils.findRequiredViewAsType(source, R.id.tvHouseFaceTo, "field 'tvHouseFaceTo'", CustomTextView.class);
    target.tvFloorType = Utils.findRequiredViewAsType(source, R.id.tvFloorType, "field 'tvFloorType'", CustomTextView.class);
    target.tvDecoration = Utils.findRequiredViewAsType(source, R.id.tvDecoration, "field 'tvDecoration'", CustomTextView.class);
    target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tvCommunity, "field 'tvCommunity'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.tvShowCommunityDetail, "field 'tvShowCommunityDetail' and method 'onClick'");
    // Cast to ImageView to match the holder's field type, so the layout element with this id must
    // be an ImageView or castView throws.
    target.tvShowCommunityDetail = Utils.castView(view, R.id.tvShowCommunityDetail, "field 'tvShowCommunityDetail'", ImageView.class);
    tvShowCommunityDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFloor = Utils.findRequiredViewAsType(source, R.id.tvFloor, "field 'tvFloor'", CustomTextView.class);
    target.tvElevator = Utils.findRequiredViewAsType(source, R.id.tvElevator, "field 'tvElevator'", CustomTextView.class);
    target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tvPeriod, "field 'tvPeriod'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShHouseDetailInfoHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHouseName = null;
    target.llTagContent = null;
    target.tvHousePriceTitle = null;
    target.tvHousePrice = null;
    target.ivCalculate = null;
    target.tvHouseType = null;
    target.tvHouseSize = null;
    target.space = null;
    target.tvHouseFaceTo = null;
    target.tvFloorType = null;
    target.tvDecoration = null;
    target.tvCommunity = null;
    target.tvShowCommunityDetail = null;
    target.tvFloor = null;
    target.tvElevator = null;
    target.tvPeriod = null;

    // Listeners are removed after the holder's fields are nulled, which works because these views
    // are still held in this object's own fields.
    ivCalculateView.setOnClickListener(null);
    ivCalculateView = null;
    tvShowCommunityDetailView.setOnClickListener(null);
    tvShowCommunityDetailView = null;
  }
}
