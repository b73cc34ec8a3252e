/*
 * Connects NewHouseDetailFragment's nine package-visible view fields to views found by id under a
 * source view, and sets them back to null on unbind. The constructor fills each field directly,
 * and unbind may succeed only once per binding.
 */
package com.eltenix.fff.frag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltenix.fff.R;

public class NewHouseDetailFragment_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; a null value marks the bindings as already cleared.
     */
    private NewHouseDetailFragment target;

    @UiThread
    public NewHouseDetailFragment_ViewBinding(NewHouseDetailFragment target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent or the view has another type, and the quoted
        // field name appears in that error.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.flBanner = Utils.findRequiredViewAsType(source, R.id.flBanner, "field 'flBanner'", FrameLayout.class);
        target.flHouseDetail = Utils.findRequiredViewAsType(source, R.id.flHouseDetail, "field 'flHouseDetail'", FrameLayout.class);
        target.flHouseNews = Utils.findRequiredViewAsType(source, R.id.flHouseNews, "field 'flHouseNews'", FrameLayout.class);
        target.flHouseType = Utils.findRequiredViewAsType(source, R.id.flHouseType, "field 'flHouseType'", FrameLayout.class);
        target.flHousePriceTrend = Utils.findRequiredViewAsType(source, R.id.flHousePriceTrend, "field 'flHousePriceTrend'", FrameLayout.class);
        target.flCommentAndQa = Utils.findRequiredViewAsType(source, R.id.flCommentAndQa, "field 'flCommentAndQa'", FrameLayout.class);
        target.flMap = Utils.findRequiredViewAsType(source, R.id.flMap, "field 'flMap'", FrameLayout.class);
        target.flRecommend = Utils.findRequiredViewAsType(source, R.id.flRecommend, "field 'flRecommend'", FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NewHouseDetailFragment target = this.target;
        // A second unbind call lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so this binding no longer holds the fragment.
        this.target = null;

        // After this, the fragment's view fields read null, and the views themselves are no longer
        // held through them.
        target.scrollView = null;
        target.flBanner = null;
        target.flHouseDetail = null;
        target.flHouseNews = null;
        target.flHouseType = null;
        target.flHousePriceTrend = null;
        target.flCommentAndQa = null;
        target.flMap = null;
        target.flRecommend = null;
    }
}
