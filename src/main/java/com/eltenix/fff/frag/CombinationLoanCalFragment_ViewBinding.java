/*
 * Connects a CombinationLoanCalFragment to its layout through Butter Knife. Views are found by id
 * under the given source, cast to their declared class and assigned into the target's fields. Six
 * of them also get a debouncing click listener that calls the target's one onClick method.
 * Compared with the business-loan binding, it adds a provident fund amount field and a business
 * amount text, drops the interest rate row, and binds the house type row after the result area.
 * unbind reverses all of it and may be called only once.
 */
package com.eltenix.fff.frag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltenix.fff.R;

public class CombinationLoanCalFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null is the marker that bindings have been cleared.
   */
  private CombinationLoanCalFragment target;

  /**
   * Copies of the six clickable views, kept so unbind can still reach them to remove their
   * listeners after it has nulled the matching fields on the target.
   */
  private View tvInterestView;
  private View tvCapitalView;
  private View llDownPaymentScaleView;
  private View llMortgageYearsView;
  private View tvCalculationView;
  private View llHouseTypeView;

  /**
   * UI-thread only. A missing id or a view of the wrong class makes the lookup throw with the
   * quoted field name in the message, so the layout and the field declarations must stay in step.
   */
  @UiThread
  public CombinationLoanCalFragment_ViewBinding(final CombinationLoanCalFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvInterest, "field 'tvInterest' and method 'onClick'");
    target.tvInterest = Utils.castView(view, R.id.tvInterest, "field 'tvInterest'", TextView.class);
    tvInterestView = view;
    // Every click listener forwards to the same target.onClick, which has to branch on the view's
    // id. Rapid repeat taps are filtered by the debouncing base class before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCapital, "field 'tvCapital' and method 'onClick'");
    target.tvCapital = Utils.castView(view, R.id.tvCapital, "field 'tvCapital'", TextView.class);
    tvCapitalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llRepayType = Utils.findRequiredViewAsType(source, R.id.llRepayType, "field 'llRepayType'", LinearLayout.class);
    target.etHousePrice = Utils.findRequiredViewAsType(source, R.id.etHousePrice, "field 'etHousePrice'", EditText.class);
    target.tvDownPaymentScale = Utils.findRequiredViewAsType(source, R.id.tvDownPaymentScale, "field 'tvDownPaymentScale'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llDownPaymentScale, "field 'llDownPaymentScale' and method 'onClick'");
    target.llDownPaymentScale = Utils.castView(view, R.id.llDownPaymentScale, "field 'llDownPaymentScale'", LinearLayout.class);
    llDownPaymentScaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLoanCount = Utils.findRequiredViewAsType(source, R.id.tvLoanCount, "field 'tvLoanCount'", TextView.class);
    // Both amount views are plain bindings with no listener attached here.
    target.etProvidentFundLoanCount = Utils.findRequiredViewAsType(source, R.id.etProvidentFundLoanCount, "field 'etProvidentFundLoanCount'", EditText.class);
    target.tvBusinessLoadCount = Utils.findRequiredViewAsType(source, R.id.tvBusinessLoadCount, "field 'tvBusinessLoadCount'", TextView.class);
    target.tvMortgageYears = Utils.findRequiredViewAsType(source, R.id.tvMortgageYears, "field 'tvMortgageYears'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llMortgageYears, "field 'llMortgageYears' and method 'onClick'");
    target.llMortgageYears = Utils.castView(view, R.id.llMortgageYears, "field 'llMortgageYears'", LinearLayout.class);
    llMortgageYearsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCalculation, "field 'tvCalculation' and method 'onClick'");
    target.tvCalculation = Utils.castView(view, R.id.tvCalculation, "field 'tvCalculation'", TextView.class);
    tvCalculationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each lookup is independent of the others, so the order of these result and container
    // bindings does not affect the outcome.
    target.flResultContent = Utils.findRequiredViewAsType(source, R.id.flResultContent, "field 'flResultContent'", FrameLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
    target.tvHouseType = Utils.findRequiredViewAsType(source, R.id.tvHouseType, "field 'tvHouseType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llHouseType, "field 'llHouseType' and method 'onClick'");
    target.llHouseType = Utils.castView(view, R.id.llHouseType, "field 'llHouseType'", LinearLayout.class);
    llHouseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CombinationLoanCalFragment target = this.target;
    // A second unbind throws, because the first one already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the fragment's view fields are null, so fragment code must not use them
    // once unbound.
    target.tvInterest = null;
    target.tvCapital = null;
    target.llRepayType = null;
    target.etHousePrice = null;
    target.tvDownPaymentScale = null;
    target.llDownPaymentScale = null;
    target.tvLoanCount = null;
    target.etProvidentFundLoanCount = null;
    target.tvBusinessLoadCount = null;
    target.tvMortgageYears = null;
    target.llMortgageYears = null;
    target.tvCalculation = null;
    target.flResultContent = null;
    target.llContent = null;
    target.rlContent = null;
    target.tvHouseType = null;
    target.llHouseType = null;
    target.scrollView = null;

    // Detaching the listeners matters because each anonymous listener holds target. If they were
    // left in place, a view would keep the fragment alive and could still deliver clicks.
    tvInterestView.setOnClickListener(null);
    tvInterestView = null;
    tvCapitalView.setOnClickListener(null);
    tvCapitalView = null;
    llDownPaymentScaleView.setOnClickListener(null);
    llDownPaymentScaleView = null;
    llMortgageYearsView.setOnClickListener(null);
    llMortgageYearsView = null;
    tvCalculationView.setOnClickListener(null);
    tvCalculationView = null;
    llHouseTypeView.setOnClickListener(null);
    llHouseTypeView = null;
  }
}
