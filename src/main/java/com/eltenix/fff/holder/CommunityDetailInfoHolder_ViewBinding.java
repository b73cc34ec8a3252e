/*
 * Connects a CommunityDetailInfoHolder to the views of its inflated layout. The constructor looks
 * up each required view by id in source, casts it and stores it in the holder's fields, and routes
 * the ask-expert view's clicks to the holder's onClick. unbind reverses this: it nulls every field
 * and detaches that click listener. The two must run in that order, and unbind only once, because
 * the held target doubles as the "still bound" flag.
 */
package com.eltenix.fff.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.Space;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltenix.fff.R;
import com.eltenix.fff.view.CustomTextView;

public class CommunityDetailInfoHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  private CommunityDetailInfoHolder target;

  /**
   * Kept apart from target.tvAskExpert so that unbind can still reach this view and remove its
   * listener after the holder's field has been cleared.
   */
  private View tvAskExpertView;

  @UiThread
  public CommunityDetailInfoHolder_ViewBinding(final CommunityDetailInfoHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class.
    // The quoted text names the field in that error message.
    target.tvCommunityName = Utils.findRequiredViewAsType(source, R.id.tvCommunityName, "field 'tvCommunityName'", TextView.class);
    target.tvCommunityAddress = Utils.findRequiredViewAsType(source, R.id.tvCommunityAddress, "field 'tvCommunityAddress'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
    target.tvSaleTitle = Utils.findRequiredViewAsType(source, R.id.tvSaleTitle, "field 'tvSaleTitle'", TextView.class);
    target.tvSaleNum = Utils.findRequiredViewAsType(source, R.id.tvSaleNum, "field 'tvSaleNum'", CustomTextView.class);
    target.tvSalePriceTitle = Utils.findRequiredViewAsType(source, R.id.tvSalePriceTitle, "field 'tvSalePriceTitle'", TextView.class);
    target.tvSalePrice = Utils.findRequiredViewAsType(source, R.id.tvSalePrice, "field 'tvSalePrice'", CustomTextView.class);
    target.tvRentTitle = Utils.findRequiredViewAsType(source, R.id.tvRentTitle, "field 'tvRentTitle'", TextView.class);
    target.tvRentNum = Utils.findRequiredViewAsType(source, R.id.tvRentNum, "field 'tvRentNum'", CustomTextView.class);
    target.tvRentPriceTitle = Utils.findRequiredViewAsType(source, R.id.tvRentPriceTitle, "field 'tvRentPriceTitle'", TextView.class);
    target.tvRentPrice = Utils.findRequiredViewAsType(source, R.id.tvRentPrice, "field 'tvRentPrice'", CustomTextView.class);
    target.ivExpertUserIcon = Utils.findRequiredViewAsType(source, R.id.ivExpertUserIcon, "field 'ivExpertUserIcon'", ImageView.class);
    // Looked up once as a plain View because it serves two bindings, the field and the click
    // handler, and the message names both.
    View view = Utils.findRequiredView(source, R.id.tvAskExpert, "field 'tvAskExpert' and method 'onClick'");
    target.tvAskExpert = Utils.castView(view, R.id.tvAskExpert, "field 'tvAskExpert'", TextView.class);
    tvAskExpertView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llExpertContent = Utils.findRequiredViewAsType(source, R.id.llExpertContent, "field 'llExpertContent'", LinearLayout.class);
    target.tvHouseUseFor = Utils.findRequiredViewAsType(source, R.id.tvHouseUseFor, "field 'tvHouseUseFor'", CustomTextView.class);
    target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tvPeriod, "field 'tvPeriod'", CustomTextView.class);
    target.tvDevCompany = Utils.findRequiredViewAsType(source, R.id.tvDevCompany, "field 'tvDevCompany'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityDetailInfoHolder target = this.target;
    // A second call fails fast rather than clearing a holder that has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommunityName = null;
    target.tvCommunityAddress = null;
    target.line = null;
    target.space = null;
    target.tvSaleTitle = null;
    target.tvSaleNum = null;
    target.tvSalePriceTitle = null;
    target.tvSalePrice = null;
    target.tvRentTitle = null;
    target.tvRentNum = null;
    target.tvRentPriceTitle = null;
    target.tvRentPrice = null;
    target.ivExpertUserIcon = null;
    target.tvAskExpert = null;
    target.llExpertContent = null;
    target.tvHouseUseFor = null;
    target.tvPeriod = null;
    target.tvDevCompany = null;

    // Removing the listener drops the anonymous class's reference to the holder, so the view no
    // longer keeps the holder reachable.
    tvAskExpertView.setOnClickListener(null);
    tvAskExpertView = null;
  }
}
