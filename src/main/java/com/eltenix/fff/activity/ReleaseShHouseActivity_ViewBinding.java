/*
 * Binds a ReleaseShHouseActivity's content frame and title view by looking each up by id under a
 * root view and storing it in the activity's fields. unbind clears those fields and the stored
 * target, so a binding can be cleared once.
 */
package com.eltenix.fff.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltenix.fff.R;
import com.eltenix.fff.view.TitleView;

public class ReleaseShHouseActivity_ViewBinding implements Unbinder {
  private ReleaseShHouseActivity target;

  @UiThread
  public ReleaseShHouseActivity_ViewBinding(ReleaseShHouseActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set,
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseShHouseActivity_ViewBinding(ReleaseShHouseActivity target, View source) {
    this.target = target;

    target.flContent = Utils.findRequiredViewAsType(source, R.id.flContent, "field 'flContent'", FrameLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseShHouseActivity target = this.target;
    // A second unbind call ends here with an exception instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContent = null;
    target.titleView = null;
  }
}
