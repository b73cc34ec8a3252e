/*
 * Binds and clears the view fields of CommunityDetailActivity through ButterKnife. The constructor
 * looks up each required view by id under the source view and assigns it to the activity's field,
 * and unbind later sets those fields to null. Both touch exactly the same eight fields, so a view
 * added to the activity needs a line in each.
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

public class CommunityDetailActivity_ViewBinding implements Unbinder {
  private CommunityDetailActivity target;

  @UiThread
  public CommunityDetailActivity_ViewBinding(CommunityDetailActivity target) {
    // Without an explicit source the window's decor view is searched, which covers the activity's
    // whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityDetailActivity_ViewBinding(CommunityDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view with this id is missing or has another type, and the
    // quoted field name appears in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.flBanner = Utils.findRequiredViewAsType(source, R.id.flBanner, "field 'flBanner'", FrameLayout.class);
    target.flCommunityDetail = Utils.findRequiredViewAsType(source, R.id.flCommunityDetail, "field 'flCommunityDetail'", FrameLayout.class);
    target.flCommunityIntro = Utils.findRequiredViewAsType(source, R.id.flCommunityIntro, "field 'flCommunityIntro'", FrameLayout.class);
    target.flMap = Utils.findRequiredViewAsType(source, R.id.flMap, "field 'flMap'", MapViewFlContent.class);
    target.flSameCommunityHouse = Utils.findRequiredViewAsType(source, R.id.flSameCommunityHouse, "field 'flSameCommunityHouse'", FrameLayout.class);
    target.flRecommend = Utils.findRequiredViewAsType(source, R.id.flRecommend, "field 'flRecommend'", FrameLayout.class);
    target.flBottomContent = Utils.findRequiredViewAsType(source, R.id.flBottomContent, "field 'flBottomContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityDetailActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.flBanner = null;
    target.flCommunityDetail = null;
    target.flCommunityIntro = null;
    target.flMap = null;
    target.flSameCommunityHouse = null;
    target.flRecommend = null;
    target.flBottomContent = null;
  }
}
