/*
 * Binds the nine view fields of ShHouseDetailActivity by resource id and clears them again. The
 * one-argument constructor searches under the window's decor view, and the two-argument one
 * searches under any given root. findRequiredViewAsType fails when a view is missing or has the
 * wrong type, and its message names the quoted field. unbind may run only once.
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

/**
 * 二手房详情
 */
public class ShHouseDetailActivity_ViewBinding implements Unbinder {
  private ShHouseDetailActivity target;

  @UiThread
  public ShHouseDetailActivity_ViewBinding(ShHouseDetailActivity target) {
    // The decor view is the root of the whole window, so every view in the activity's layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShHouseDetailActivity_ViewBinding(ShHouseDetailActivity target, View source) {
    this.target = target;

    target.flBanner = Utils.findRequiredViewAsType(source, R.id.flBanner, "field 'flBanner'", FrameLayout.class);
    target.flHouseDetail = Utils.findRequiredViewAsType(source, R.id.flHouseDetail, "field 'flHouseDetail'", FrameLayout.class);
    target.flHouseIntro = Utils.findRequiredViewAsType(source, R.id.flHouseIntro, "field 'flHouseIntro'", FrameLayout.class);
    target.flMap = Utils.findRequiredViewAsType(source, R.id.flMap, "field 'flMap'", MapViewFlContent.class);
    target.flCommunityIntro = Utils.findRequiredViewAsType(source, R.id.flCommunityIntro, "field 'flCommunityIntro'", FrameLayout.class);
    target.flSameCommunityHouse = Utils.findRequiredViewAsType(source, R.id.flSameCommunityHouse, "field 'flSameCommunityHouse'", FrameLayout.class);
    target.flRecommend = Utils.findRequiredViewAsType(source, R.id.flRecommend, "field 'flRecommend'", FrameLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.flBottomContent = Utils.findRequiredViewAsType(source, R.id.flBottomContent, "field 'flBottomContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShHouseDetailActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its reference to the activity before clearing the fields.
    this.target = null;

    target.flBanner = null;
    target.flHouseDetail = null;
    target.flHouseIntro = null;
    target.flMap = null;
    target.flCommunityIntro = null;
    target.flSameCommunityHouse = null;
    target.flRecommend = null;
    target.titleView = null;
    target.flBottomContent = null;
  }
}
