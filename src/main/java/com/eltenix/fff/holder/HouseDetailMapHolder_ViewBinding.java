/*
 * Connects HouseDetailMapHolder to its inflated layout with Butter Knife. The constructor finds
 * tvShowMapDetail and mapView in the source view and routes clicks on the text to target.onClick;
 * unbind clears them again.
 */
package com.eltenix.fff.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.eltenix.fff.R;

public class HouseDetailMapHolder_ViewBinding implements Unbinder {
  private HouseDetailMapHolder target;

  /**
   * Kept only so that unbind can remove the click listener.
   */
  private View tvShowMapDetailView;

  @UiThread
  public HouseDetailMapHolder_ViewBinding(final HouseDetailMapHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvShowMapDetail, "field 'tvShowMapDetail' and method 'onClick'");
    target.tvShowMapDetail = Utils.castView(view, R.id.tvShowMapDetail, "field 'tvShowMapDetail'", TextView.class);
    tvShowMapDetailView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", TextureMapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseDetailMapHolder target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShowMapDetail = null;
    target.mapView = null;

    tvShowMapDetailView.setOnClickListener(null);
    tvShowMapDetailView = null;
  }
}
