/*
 * Binds RentHouseDetailInfoHolder's annotated fields to the views under a root view and routes
 * taps on the community-detail image to the holder's onClick. The constructor resolves every id in
 * a fixed order and throws at the first view that is missing or of the wrong class. unbind
 * reverses this: it clears the holder's fields, then detaches the single listener through a
 * reference kept here. It may be called only once.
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

public class RentHouseDetailInfoHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks the binding as released.
   */
  private RentHouseDetailInfoHolder target;

  /**
   * Kept separately because the holder's tvShowCommunityDetail field is nulled before the listener
   * is removed.
   */
  private View tvShowCommunityDetailView;

  /**
   * Runs on the UI thread. The view at each id must be the listed class or a subclass; for
   * example, tvRentPrice must be a CustomTextView, not a plain TextView.
   */
  @UiThread
  public RentHouseDetailInfoHolder_ViewBinding(final RentHouseDetailInfoHolder target, View source) {
    this.target = target;

    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tvHouseName, "field 'tvHouseName'", TextView.class);
    target.llTagContent = Utils.findRequiredViewAsType(source, R.id.llTagContent, "field 'llTagContent'", LinearLayout.class);
    target.tvRentPriceTitle = Utils.findRequiredViewAsType(source, R.id.tvRentPriceTitle, "field 'tvRentPriceTitle'", TextView.class);
    target.tvRentPrice = Utils.findRequiredViewAsType(source, R.id.tvRentPrice, "field 'tvRentPrice'", CustomTextView.class);
    target.tvHouseType = Utils.findRequiredViewAsType(source, R.id.tvHouseType, "field 'tvHouseType'", TextView.class);
    target.tvHouseSize = Utils.findRequiredViewAsType(source, R.id.tvHouseSize, "field 'tvHouseSize'", CustomTextView.class);
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
    target.tvDecoration = Utils.findRequiredViewAsType(source, R.id.tvDecoration, "field 'tvDecoration'", CustomTextView.class);
    target.tvFloor = Utils.findRequiredViewAsType(source, R.id.tvFloor, "field 'tvFloor'", CustomTextView.class);
    target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tvPeriod, "field 'tvPeriod'", CustomTextView.class);
    target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tvCommunity, "field 'tvCommunity'", CustomTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvShowCommunityDetail, "field 'tvShowCommunityDetail' and method 'onClick'");
    target.tvShowCommunityDetail = Utils.castView(view, R.id.tvShowCommunityDetail, "field 'tvShowCommunityDetail'", ImageView.class);
    tvShowCommunityDetailView = view;
    // The debounced listener skips repeat clicks that arrive while one is still in progress, so a
    // fast double tap opens the community screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHouseFaceTo = Utils.findRequiredViewAsType(source, R.id.tvHouseFaceTo, "field 'tvHouseFaceTo'", CustomTextView.class);
    target.tvHouseUseFor = Utils.findRequiredViewAsType(source, R.id.tvHouseUseFor, "field 'tvHouseUseFor'", CustomTextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    RentHouseDetailInfoHolder target = this.target;
    // A second unbind fails here rather than dereferencing the already-cleared view reference
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHouseName = null;
    target.llTagContent = null;
    target.tvRentPriceTitle = null;
    target.tvRentPrice = null;
    target.tvHouseType = null;
    target.tvHouseSize = null;
    target.space = null;
    target.tvDecoration = null;
    target.tvFloor = null;
    target.tvPeriod = null;
    target.tvCommunity = null;
    target.tvShowCommunityDetail = null;
    target.tvHouseFaceTo = null;
    target.tvHouseUseFor = null;

    // Detaching the listener also releases the anonymous class's hold on the holder.
    tvShowCommunityDetailView.setOnClickListener(null);
    tvShowCommunityDetailView = null;
  }
}
