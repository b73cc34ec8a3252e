/*
 * Connects a TaxCalFragment to the views of its inflated layout. The constructor looks up each
 * required view by id in source and assigns it to the matching fragment field, and it wires the
 * calculation button's click to target.onClick. unbind reverses this by nulling those fields and
 * detaching the listener. The constructor has to run before the fragment touches its view fields,
 * and unbind may run only once per binding.
 */
package com.eltenix.fff.frag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltenix.fff.R;
import com.eltenix.fff.view.CustomTextView;

public class TaxCalFragment_ViewBinding implements Unbinder {

    /**
     * Fragment being bound. unbind sets it to null, which is how a second unbind call is detected.
     */
    private TaxCalFragment target;
    /**
     * Kept so unbind can still remove the click listener after the fragment's own tvCalculation
     * field has been nulled.
     */
    private View tvCalculationView;

    @UiThread
    public TaxCalFragment_ViewBinding(final TaxCalFragment target, View source) {
        this.target = target;

        target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", EditText.class);
        target.etHouseSize = Utils.findRequiredViewAsType(source, R.id.etHouseSize, "field 'etHouseSize'", EditText.class);
        // Looked up first as a plain View so that one instance can both be cast into the field and
        // receive the listener. The description string names both uses for the error Butter Knife
        // raises when the id is absent.
        View view = Utils.findRequiredView(source, R.id.tvCalculation, "field 'tvCalculation' and method 'onClick'");
        target.tvCalculation = Utils.castView(view, R.id.tvCalculation, "field 'tvCalculation'", TextView.class);
        tvCalculationView = view;
        // The debouncing listener drops a repeat tap that arrives before the previous one has been
        // dispatched, so rapid taps do not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tvHousePrice = Utils.findRequiredViewAsType(source, R.id.tvHousePrice, "field 'tvHousePrice'", CustomTextView.class);
        target.tvTax1 = Utils.findRequiredViewAsType(source, R.id.tvTax1, "field 'tvTax1'", CustomTextView.class);
        target.tvTax2 = Utils.findRequiredViewAsType(source, R.id.tvTax2, "field 'tvTax2'", CustomTextView.class);
        target.tvNotarizationFee = Utils.findRequiredViewAsType(source, R.id.tvNotarizationFee, "field 'tvNotarizationFee'", CustomTextView.class);
        target.tvHouseFormalitiesFee = Utils.findRequiredViewAsType(source, R.id.tvHouseFormalitiesFee, "field 'tvHouseFormalitiesFee'", CustomTextView.class);
        target.tvEntrustFee = Utils.findRequiredViewAsType(source, R.id.tvEntrustFee, "field 'tvEntrustFee'", CustomTextView.class);
        target.tvFormalitiesFee = Utils.findRequiredViewAsType(source, R.id.tvFormalitiesFee, "field 'tvFormalitiesFee'", CustomTextView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
        target.llButtonContent = Utils.findRequiredViewAsType(source, R.id.llButtonContent, "field 'llButtonContent'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaxCalFragment target = this.target;
        // The first call clears this.target, so any later call throws here instead of nulling the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPrice = null;
        target.etHouseSize = null;
        target.tvCalculation = null;
        target.tvHousePrice = null;
        target.tvTax1 = null;
        target.tvTax2 = null;
        target.tvNotarizationFee = null;
        target.tvHouseFormalitiesFee = null;
        target.tvEntrustFee = null;
        target.tvFormalitiesFee = null;
        target.llContent = null;
        target.llButtonContent = null;
        target.scrollView = null;
        target.rlContent = null;

        // Removing the listener drops the anonymous class's reference to the fragment, so the
        // button no longer keeps the fragment reachable.
        tvCalculationView.setOnClickListener(null);
        tvCalculationView = null;
    }
}
