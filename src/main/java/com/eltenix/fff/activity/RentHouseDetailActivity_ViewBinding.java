/*
 * Binds a RentHouseDetailActivity's title view, its six section frames and its bottom frame by
 * looking each up by id under a root view. Each view is stored in the activity's matching field
 * before the activity's holders wrap them. unbind clears the stored target and nulls every bound
 * field, and it can run only once.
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

public class RentHouseDetailActivity_ViewBinding implements Unbinder {
  private RentHouseDetailActivity target;

  @UiThread
  public RentHouseDetailActivity_ViewBinding(RentHouseDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentHouseDetailActivity_ViewBinding(RentHouseDetailActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.flBanner = Utils.findRequiredViewAsType(source, R.id.flBanner, "field 'flBanner'", FrameLayout.class);
    target.flHouseDetail = Utils.findRequiredViewAsType(source, R.id.flHouseDetail, "field 'flHouseDetail'", FrameLayout.class);
    target.flHouseIntro = Utils.findRequiredViewAsType(source, R.id.flHouseIntro, "field 'flHouseIntro'", FrameLayout.class);
    // The map frame is checked as a MapViewFlContent, so the layout's view with this id must be
    // that type, or the lookup fails.
    target.flMap = Utils.findRequiredViewAsType(source, R.id.flMap, "field 'flMap'", MapViewFlContent.class);
    target.flSameCommunityHouse = Utils.findRequiredViewAsType(source, R.id.flSameCommunityHouse, "field 'flSameCommunityHouse'", FrameLayout.class);
    target.flRecommend = Utils.findRequiredViewAsType(source, R.id.flRecommend, "field 'flRecommend'", FrameLayout.class);
    target.flBottomContent = Utils.findRequiredViewAsType(source, R.id.flBottomContent, "field 'flBottomContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentHouseDetailActivity target = this.target;
    // A repeated unbind throws here rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.flBanner = null;
    target.flHouseDetail = null;
    target.flHouseIntro = null;
    target.flMap = null;
    target.flSameCommunityHouse = null;
    target.flRecommend = null;
    target.flBottomContent = null;
  }
}
