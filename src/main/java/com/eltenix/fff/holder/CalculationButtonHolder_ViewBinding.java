/*
 * Connects a CalculationButtonHolder to its inflated views. The constructor looks up each
 * annotated field's view by id in the given root and stores it in the holder, and unbind releases
 * them. Construction must come before any holder code uses those fields, and unbind may be called
 * only once.
 */
package com.eltenix.fff.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.eltenix.fff.R;
import com.eltenix.fff.view.CustomTextView;

public class CalculationButtonHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; it is null after unbind, which is how a repeated unbind is detected.
     */
    private CalculationButtonHolder target;

    /**
     * findRequiredViewAsType throws IllegalStateException, with the field description in the
     * message, when the id is missing from source or its view has another type. A layout lacking
     * any of these ids therefore fails at bind time, not later.
     */
    @UiThread
    public CalculationButtonHolder_ViewBinding(CalculationButtonHolder target, View source) {
        this.target = target;

        target.pieChart = Utils.findRequiredViewAsType(source, R.id.pieChart,
                "field 'pieChart'", PieChart.class);
        target.tvRePay = Utils.findRequiredViewAsType(source, R.id.tvRePay,
                "field 'tvRePay'", CustomTextView.class);
        target.llRePay = Utils.findRequiredViewAsType(source, R.id.llRePay,
                "field 'llRePay'", LinearLayout.class);
        target.tvDownPayment = Utils.findRequiredViewAsType(source, R.id.tvDownPayment,
                "field 'tvDownPayment'", CustomTextView.class);
        target.llDownPayment = Utils.findRequiredViewAsType(source, R.id.llDownPayment,
                "field 'llDownPayment'", LinearLayout.class);
        target.tvLoanCount = Utils.findRequiredViewAsType(source, R.id.tvLoanCount,
                "field 'tvLoanCount'", CustomTextView.class);
        target.llLoanCount = Utils.findRequiredViewAsType(source, R.id.llLoanCount,
                "field 'llLoanCount'", LinearLayout.class);
        target.tvInterest = Utils.findRequiredViewAsType(source, R.id.tvInterest,
                "field 'tvInterest'", CustomTextView.class);
        target.llInterest = Utils.findRequiredViewAsType(source, R.id.llInterest,
                "field 'llInterest'", LinearLayout.class);
        target.tvBusinessRate = Utils.findRequiredViewAsType(source, R.id.tvBusinessRate,
                "field 'tvBusinessRate'", CustomTextView.class);
        target.tvBusinessRateUnit = Utils.findRequiredViewAsType(source, R.id.tvBusinessRateUnit,
                "field 'tvBusinessRateUnit'", TextView.class);
        target.tvProvidentFundLoanRate = Utils.findRequiredViewAsType(source, R.id.tvProvidentFundLoanRate,
                "field 'tvProvidentFundLoanRate'", CustomTextView.class);
        target.tvProvidentFundLoanRateUnit = Utils.findRequiredViewAsType(source, R.id.tvProvidentFundLoanRateUnit,
                "field 'tvProvidentFundLoanRateUnit'", TextView.class);
        target.llRate = Utils.findRequiredViewAsType(source, R.id.llRate,
                "field 'llRate'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read and cleared before the fields are nulled, so a second unbind hits the
        // null check and throws; @CallSuper makes overrides call this.
        CalculationButtonHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view field lets the holder outlive its view tree without keeping those
        // views referenced.
        target.pieChart = null;
        target.tvRePay = null;
        target.llRePay = null;
        target.tvDownPayment = null;
        target.llDownPayment = null;
        target.tvLoanCount = null;
        target.llLoanCount = null;
        target.tvInterest = null;
        target.llInterest = null;
        target.tvBusinessRate = null;
        target.tvBusinessRateUnit = null;
        target.tvProvidentFundLoanRate = null;
        target.tvProvidentFundLoanRateUnit = null;
        target.llRate = null;
    }
}
