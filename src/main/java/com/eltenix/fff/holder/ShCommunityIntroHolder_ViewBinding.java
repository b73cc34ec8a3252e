/*
 * Connects a ShCommunityIntroHolder to the views of its layout. The constructor finds each
 * required view in source by id, casts it to the field's type and stores it on the holder, and it
 * sends clicks on tvShowCommunityDetail to the holder's onClick. unbind undoes this by nulling the
 * holder's fields and removing that listener. It works only once, because the first call clears
 * target and a second call throws IllegalStateException.
 */
package com.eltenix.fff.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.eltenix.fff.R;
import com.eltenix.fff.view.CustomTextView;

public class ShCommunityIntroHolder_ViewBinding implements Unbinder {
  private ShCommunityIntroHolder target;

  /**
   * Held apart from the holder's field so unbind can still remove the listener after the holder's
   * reference to the view is nulled.
   */
  private View tvShowCommunityDetailView;

  @UiThread
  public ShCommunityIntroHolder_ViewBinding(final ShCommunityIntroHolder target, View source) {
    this.target = target;

    View view;
    // If the id is not in source, findRequiredView throws with this description, so a layout
    // without the view fails here rather than later on a null field.
    view = Utils.findRequiredView(source, R.id.tvShowCommunityDetail, "field 'tvShowCommunityDetail' and method 'onClick'");
    target.tvShowCommunityDetail = Utils.castView(view, R.id.tvShowCommunityDetail, "field 'tvShowCommunityDetail'", TextView.class);
    tvShowCommunityDetailView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself after the
    // current one, so a quick double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCommunityPic = Utils.findRequiredViewAsType(source, R.id.ivCommunityPic, "field 'ivCommunityPic'", ImageView.class);
    target.tvReferPrice = Utils.findRequiredViewAsType(source, R.id.tvReferPrice, "field 'tvReferPrice'", CustomTextView.class);
    target.tvBuildingPeriod = Utils.findRequiredViewAsType(source, R.id.tvBuildingPeriod, "field 'tvBuildingPeriod'", CustomTextView.class);
    target.tvBuildingArea = Utils.findRequiredViewAsType(source, R.id.tvBuildingArea, "field 'tvBuildingArea'", CustomTextView.class);
    target.tvHouseNum = Utils.findRequiredViewAsType(source, R.id.tvHouseNum, "field 'tvHouseNum'", CustomTextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'tvUnit'", CustomTextView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShCommunityIntroHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShowCommunityDetail = null;
    target.ivCommunityPic = null;
    target.tvReferPrice = null;
    target.tvBuildingPeriod = null;
    target.tvBuildingArea = null;
    target.tvHouseNum = null;
    target.tvUnit = null;
    target.lineChart = null;

    tvShowCommunityDetailView.setOnClickListener(null);
    tvShowCommunityDetailView = null;
  }
}
