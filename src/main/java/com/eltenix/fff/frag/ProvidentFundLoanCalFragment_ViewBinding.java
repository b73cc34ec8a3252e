/*
 * Wires the fragment's view fields to the views found under the inflated root, and sends clicks on
 * six of those views to the fragment's single onClick through debouncing listeners. The
 * constructor must get the root that holds every listed id, because each lookup is required.
 * unbind reverses the wiring: it clears the fragment's fields, then detaches the six listeners.
 * After the first unbind the target is null, so a second call throws instead of running twice.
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

public class ProvidentFundLoanCalFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null here marks the bindings as cleared.
   */
  private ProvidentFundLoanCalFragment target;

  /**
   * Raw references to the six clickable views, kept so unbind can remove their listeners after it
   * has already nulled the matching fields on the target.
   */
  private View tvInterestView;
  private View tvCapitalView;
  private View llDownPaymentScaleView;
  private View llMortgageYearsView;
  private View tvCalculationView;
  private View llHouseTypeView;

  @UiThread
  public ProvidentFundLoanCalFragment_ViewBinding(final ProvidentFundLoanCalFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source; the description string is only used
    // in that error message.
    view = Utils.findRequiredView(source, R.id.tvInterest, "field 'tvInterest' and method 'onClick'");
    // castView checks the type as well, so a layout that uses another widget class for this id
    // fails here rather than later.
    target.tvInterest = Utils.castView(view, R.id.tvInterest, "field 'tvInterest'", TextView.class);
    tvInterestView = view;
    // A debouncing listener ignores rapid repeat clicks, so a double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onClick with the clicked view, so the fragment must tell
        // them apart by the view's id.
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
    // Views without a click handler are looked up and cast in one step, and no separate View
    // reference is kept for them.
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
    // Last binding; the fragment can use every field only after this constructor returns.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the field can be nulled before the fragment's fields are cleared.
    ProvidentFundLoanCalFragment target = this.target;
    // A second unbind ends here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the view tree be collected while the fragment object lives
    // on.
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
    target.tvCalculation = null;
    target.flResultContent = null;
    target.llContent = null;
    target.rlContent = null;
    target.tvHouseType = null;
    target.llHouseType = null;
    target.scrollView = null;

    // Each listener captures the target, so removing it from the view stops the view from holding
    // the fragment.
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
