/*
 * Connects the holder's annotated view fields to views found by id in the inflated layout, and
 * releases them again. The constructor looks up every field with Utils.findRequiredViewAsType,
 * which throws an exception naming the field if the view is absent or has another type. unbind
 * must run at most once per binding: it nulls the stored target first and then every view field,
 * so the holder sees null in those fields afterwards.
 */
package com.eltenix.fff.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.Space;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltenix.fff.R;
import com.eltenix.fff.view.CustomTextView;

public class DistributionDetailHolder_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null afterwards marks the binding as cleared.
     */
    private DistributionDetailHolder target;

    @UiThread
    public DistributionDetailHolder_ViewBinding(DistributionDetailHolder target, View source) {
        this.target = target;

        // The message string names the field, so a missing id in the layout points straight to the
        // field that needed it.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvActData = Utils.findRequiredViewAsType(source, R.id.tvActData, "field 'tvActData'", CustomTextView.class);
        target.tvHour = Utils.findRequiredViewAsType(source, R.id.tvHour, "field 'tvHour'", CustomTextView.class);
        target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tvMinute, "field 'tvMinute'", CustomTextView.class);
        target.tvMinuteUnit = Utils.findRequiredViewAsType(source, R.id.tvMinuteUnit, "field 'tvMinuteUnit'", CustomTextView.class);
        target.llTitleContent = Utils.findRequiredViewAsType(source, R.id.llTitleContent, "field 'llTitleContent'", LinearLayout.class);
        target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", CustomTextView.class);
        target.tvPropertyCompanyType = Utils.findRequiredViewAsType(source, R.id.tvPropertyCompanyType, "field 'tvPropertyCompanyType'", CustomTextView.class);
        target.tvPropertyCompanyPrice = Utils.findRequiredViewAsType(source, R.id.tvPropertyCompanyPrice, "field 'tvPropertyCompanyPrice'", CustomTextView.class);
        target.tvSaleTime = Utils.findRequiredViewAsType(source, R.id.tvSaleTime, "field 'tvSaleTime'", CustomTextView.class);
        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", CustomTextView.class);
        target.tvHandoverTime = Utils.findRequiredViewAsType(source, R.id.tvHandoverTime, "field 'tvHandoverTime'", CustomTextView.class);
        target.tvDeveloper = Utils.findRequiredViewAsType(source, R.id.tvDeveloper, "field 'tvDeveloper'", CustomTextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", CustomTextView.class);
        target.tvDealNum = Utils.findRequiredViewAsType(source, R.id.tvDealNum, "field 'tvDealNum'", TextView.class);
        target.tvOrdainNum = Utils.findRequiredViewAsType(source, R.id.tvOrdainNum, "field 'tvOrdainNum'", TextView.class);
        target.tvRecommendNum = Utils.findRequiredViewAsType(source, R.id.tvRecommendNum, "field 'tvRecommendNum'", TextView.class);
        target.tvRecommendCommission = Utils.findRequiredViewAsType(source, R.id.tvRecommendCommission, "field 'tvRecommendCommission'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DistributionDetailHolder target = this.target;
        // A second unbind throws IllegalStateException instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the holder's view fields no longer reference views of the old layout.
        target.tvTitle = null;
        target.tvActData = null;
        target.tvHour = null;
        target.tvMinute = null;
        target.tvMinuteUnit = null;
        target.llTitleContent = null;
        target.space = null;
        target.tvPrice = null;
        target.tvPropertyCompanyType = null;
        target.tvPropertyCompanyPrice = null;
        target.tvSaleTime = null;
        target.tvSize = null;
        target.tvHandoverTime = null;
        target.tvDeveloper = null;
        target.tvAddress = null;
        target.tvDealNum = null;
        target.tvOrdainNum = null;
        target.tvRecommendNum = null;
        target.tvRecommendCommission = null;
    }
}
