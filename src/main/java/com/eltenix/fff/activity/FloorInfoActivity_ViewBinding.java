/*
 * Binds the views of FloorInfoActivity. The constructor looks up each view by id in the source
 * view, casts it to the field's type and stores it in the activity's field, and unbind later
 * clears those fields. findRequiredViewAsType throws when a view is missing or has another type,
 * so the layout must contain all eight ids.
 */
package com.eltenix.fff.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltenix.fff.R;
import com.eltenix.fff.view.CustomTextView;
import com.eltenix.fff.view.ExpandableTextView;
import com.eltenix.fff.view.SameViewsLayout;
import com.eltenix.fff.view.TitleView;

public class FloorInfoActivity_ViewBinding implements Unbinder {
  private FloorInfoActivity target;

  @UiThread
  public FloorInfoActivity_ViewBinding(FloorInfoActivity target) {
    // The one-argument form searches the window's decor view, which covers the whole content of
    // the activity, so the layout must already be set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FloorInfoActivity_ViewBinding(FloorInfoActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tvHouseName, "field 'tvHouseName'", TextView.class);
    target.svLBasicInto = Utils.findRequiredViewAsType(source, R.id.svLBasicInto, "field 'svLBasicInto'", SameViewsLayout.class);
    target.svLSalesInfo = Utils.findRequiredViewAsType(source, R.id.svLSalesInfo, "field 'svLSalesInfo'", SameViewsLayout.class);
    target.tvReferencePrice = Utils.findRequiredViewAsType(source, R.id.tvReferencePrice, "field 'tvReferencePrice'", CustomTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.svLOtherInfo = Utils.findRequiredViewAsType(source, R.id.svLOtherInfo, "field 'svLOtherInfo'", SameViewsLayout.class);
    target.etv = Utils.findRequiredViewAsType(source, R.id.etv, "field 'etv'", ExpandableTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FloorInfoActivity target = this.target;
    // unbind may run only once; a second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so nothing keeps using them
    // after unbinding.
    target.titleView = null;
    target.tvHouseName = null;
    target.svLBasicInto = null;
    target.svLSalesInfo = null;
    target.tvReferencePrice = null;
    target.recyclerView = null;
    target.svLOtherInfo = null;
    target.etv = null;
  }
}
