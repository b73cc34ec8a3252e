/*
 * Connects a ShRentHouseIntroHolder to the views of its layout. The constructor looks up each of
 * the eight fields in source by id and casts each to its declared type. It also routes clicks on
 * tvShowIntroUserShop and tvShowAll to the holder's onClick, which branches on the view id. unbind
 * nulls all eight fields and removes both listeners, and it may be called only once, since it
 * clears target first and throws on a second call.
 */
package com.eltenix.fff.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.Space;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltenix.fff.R;

public class ShRentHouseIntroHolder_ViewBinding implements Unbinder {
  private ShRentHouseIntroHolder target;

  /**
   * Clickable views are stored here as well, so unbind can remove their listeners after the
   * holder's fields are nulled.
   */
  private View tvShowIntroUserShopView;

  private View tvShowAllView;

  @UiThread
  public ShRentHouseIntroHolder_ViewBinding(final ShRentHouseIntroHolder target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class makes findRequiredViewAsType throw with the field
    // named, so binding fails at once.
    target.ivIntroUserIcon = Utils.findRequiredViewAsType(source, R.id.ivIntroUserIcon, "field 'ivIntroUserIcon'", ImageView.class);
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
    target.tvIntroUserName = Utils.findRequiredViewAsType(source, R.id.tvIntroUserName, "field 'tvIntroUserName'", TextView.class);
    target.tvIntroUserFrom = Utils.findRequiredViewAsType(source, R.id.tvIntroUserFrom, "field 'tvIntroUserFrom'", TextView.class);
    target.tvIntroUserPhone = Utils.findRequiredViewAsType(source, R.id.tvIntroUserPhone, "field 'tvIntroUserPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvShowIntroUserShop, "field 'tvShowIntroUserShop' and method 'onClick'");
    target.tvShowIntroUserShop = Utils.castView(view, R.id.tvShowIntroUserShop, "field 'tvShowIntroUserShop'", TextView.class);
    tvShowIntroUserShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvShowAll, "field 'tvShowAll' and method 'onClick'");
    target.tvShowAll = Utils.castView(view, R.id.tvShowAll, "field 'tvShowAll'", TextView.class);
    tvShowAllView = view;
    // Debounced: a burst of rapid taps reaches onClick once, so the show-all toggle does not flip
    // twice in one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShRentHouseIntroHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIntroUserIcon = null;
    target.space = null;
    target.tvIntroUserName = null;
    target.tvIntroUserFrom = null;
    target.tvIntroUserPhone = null;
    target.tvShowIntroUserShop = null;
    target.recyclerView = null;
    target.tvShowAll = null;

    tvShowIntroUserShopView.setOnClickListener(null);
    tvShowIntroUserShopView = null;
    tvShowAllView.setOnClickListener(null);
    tvShowAllView = null;
  }
}
