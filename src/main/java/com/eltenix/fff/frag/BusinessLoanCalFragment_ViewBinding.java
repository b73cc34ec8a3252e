/*
 * Connects a BusinessLoanCalFragment to its layout using Butter Knife. The constructor looks up
 * each view by id under a source view, casts it and stores it in a field of the target. Six of
 * those views also get a debouncing click listener that forwards to the target's single onClick.
 * The binding keeps its own references to those six views, so that unbind, which may be called
 * only once, can null the target's fields and detach every listener it set.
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

public class BusinessLoanCalFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled here. unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  private BusinessLoanCalFragment target;

  /**
   * These six fields hold the clickable views apart from the target's fields, because unbind nulls
   * the target's fields before it removes the listeners.
   */
  private View tvInterestView;
  private View tvCapitalView;
  private View llDownPaymentScaleView;
  private View llMortgageYearsView;
  private View llHouseTypeView;
  private View tvCalculationView;

  /**
   * Must run on the UI thread. Each required lookup throws if the id is absent under source or the
   * view is not of the expected class. The quoted description only feeds that error message, so a
   * layout without, say, tvCapital fails here rather than later with a null field.
   */
  @UiThread
  public BusinessLoanCalFragment_ViewBinding(final BusinessLoanCalFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvInterest, "field 'tvInterest' and method 'onClick'");
    target.tvInterest = Utils.castView(view, R.id.tvInterest, "field 'tvInterest'", TextView.class);
    tvInterestView = view;
    // All six listeners call the same target.onClick, so that method must tell the views apart by
    // id. The debouncing base class drops a repeat click that arrives before the previous one has
    // been handled on the main thread.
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
    // Views with no click handler use the combined find-and-cast call and need no entry in the
    // fields above.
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
    target.tvInterestRate = Utils.findRequiredViewAsType(source, R.id.tvInterestRate, "field 'tvInterestRate'", TextView.class);
    target.llInterestRate = Utils.findRequiredViewAsType(source, R.id.llInterestRate, "field 'llInterestRate'", LinearLayout.class);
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
    view = Utils.findRequiredView(source, R.id.tvCalculation, "field 'tvCalculation' and method 'onClick'");
    target.tvCalculation = Utils.castView(view, R.id.tvCalculation, "field 'tvCalculation'", TextView.class);
    tvCalculationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flResultContent = Utils.findRequiredViewAsType(source, R.id.flResultContent, "field 'flResultContent'", FrameLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessLoanCalFragment target = this.target;
    // this.target is cleared before the views, so a second call fails here instead of
    // dereferencing view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields drops its references to the view tree. Any fragment code that
    // touches them after unbind gets a NullPointerException.
    target.tvInterest = null;
    target.tvCapital = null;
    target.llRepayType = null;
    target.etHousePrice = null;
    target.tvDownPaymentScale = null;
    target.llDownPaymentScale = null;
    target.tvLoanCount = null;
    target.tvMortgageYears = null;
    target.llMortgageYears = null;
    target.tvInterestRate = null;
    target.llInterestRate = null;
    target.tvHouseType = null;
    target.llHouseType = null;
    target.tvCalculation = null;
    target.flResultContent = null;
    target.llContent = null;
    target.rlContent = null;
    target.scrollView = null;

    // Each listener captures target. Removing it stops the views from keeping the fragment
    // reachable and stops clicks from reaching onClick after unbind.
    tvInterestView.setOnClickListener(null);
    tvInterestView = null;
    tvCapitalView.setOnClickListener(null);
    tvCapitalView = null;
    llDownPaymentScaleView.setOnClickListener(null);
    llDownPaymentScaleView = null;
    llMortgageYearsView.setOnClickListener(null);
    llMortgageYearsView = null;
    llHouseTypeView.setOnClickListener(null);
    llHouseTypeView = null;
    tvCalculationView.setOnClickListener(null);
    tvCalculationView = null;
  }
}
