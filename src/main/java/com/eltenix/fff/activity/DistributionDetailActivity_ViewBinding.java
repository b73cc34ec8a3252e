/*
 * Connects DistributionDetailActivity's seven view fields to the views with matching ids, and
 * clears them again. The one-argument constructor searches the activity window's decor view; the
 * two-argument one searches any given root. unbind may run only once: it drops the target and
 * nulls every field, and a second call throws IllegalStateException.
 */
package com.eltenix.fff.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltenix.fff.R;
import com.eltenix.fff.view.MapViewFlContent;
import com.eltenix.fff.view.TitleView;

public class DistributionDetailActivity_ViewBinding implements Unbinder {
  private DistributionDetailActivity target;

  @UiThread
  public DistributionDetailActivity_ViewBinding(DistributionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistributionDetailActivity_ViewBinding(DistributionDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type; the description
    // string names the field in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.flBanner = Utils.findRequiredViewAsType(source, R.id.flBanner, "field 'flBanner'", FrameLayout.class);
    target.flDistributionDetail = Utils.findRequiredViewAsType(source, R.id.flDistributionDetail, "field 'flDistributionDetail'", FrameLayout.class);
    target.flRecommendReason = Utils.findRequiredViewAsType(source, R.id.flRecommendReason, "field 'flRecommendReason'", FrameLayout.class);
    target.flMap = Utils.findRequiredViewAsType(source, R.id.flMap, "field 'flMap'", MapViewFlContent.class);
    target.flDistributionInfo = Utils.findRequiredViewAsType(source, R.id.flDistributionInfo, "field 'flDistributionInfo'", FrameLayout.class);
    target.flBottomContent = Utils.findRequiredViewAsType(source, R.id.flBottomContent, "field 'flBottomContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributionDetailActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.flBanner = null;
    target.flDistributionDetail = null;
    target.flRecommendReason = null;
    target.flMap = null;
    target.flDistributionInfo = null;
    target.flBottomContent = null;
  }
}
