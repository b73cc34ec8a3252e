/*
 * Links a SelectCityHeaderWrapper to its views: it finds tvCurrentCity, tvHot and flowL in source,
 * stores them in the wrapper's fields, and routes clicks on tvCurrentCity to the wrapper's
 * onClick. unbind clears the fields, removes that listener and drops its references, and may run
 * only once.
 */
package com.eltenix.fff.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltenix.fff.R;
import com.eltenix.fff.view.FlowLayout;

public class SelectCityHeaderWrapper_ViewBinding implements Unbinder {
  private SelectCityHeaderWrapper target;

  /**
   * Kept only so that unbind can remove the click listener set below.
   */
  private View tvCurrentCityView;

  @UiThread
  public SelectCityHeaderWrapper_ViewBinding(final SelectCityHeaderWrapper target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvCurrentCity, "field 'tvCurrentCity' and method 'onClick'");
    target.tvCurrentCity = Utils.castView(view, R.id.tvCurrentCity, "field 'tvCurrentCity'", TextView.class);
    tvCurrentCityView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap sends a
    // single event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tvHot, "field 'tvHot'", TextView.class);
    target.flowL = Utils.findRequiredViewAsType(source, R.id.flowL, "field 'flowL'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCityHeaderWrapper target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrentCity = null;
    target.tvHot = null;
    target.flowL = null;

    tvCurrentCityView.setOnClickListener(null);
    tvCurrentCityView = null;
  }
}
