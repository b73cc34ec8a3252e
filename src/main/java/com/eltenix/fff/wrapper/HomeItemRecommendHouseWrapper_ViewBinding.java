/*
 * Wires HomeItemRecommendHouseWrapper's six view fields to views inside a given root and clears
 * them again on unbind. The constructor looks up each id in source and casts the view to the
 * field's type, failing with the quoted field description if a view is missing or of another type.
 * unbind nulls the fields and the stored target, so the wrapper no longer holds the views.
 */
package com.eltenix.fff.wrapper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltenix.fff.R;

public class HomeItemRecommendHouseWrapper_ViewBinding implements Unbinder {

    private HomeItemRecommendHouseWrapper target;

    @UiThread
    public HomeItemRecommendHouseWrapper_ViewBinding(HomeItemRecommendHouseWrapper target, View source) {
        this.target = target;

        target.tvUnitValue = Utils.findRequiredViewAsType(source, R.id.tvUnitValue, "field 'tvUnitValue'", TextView.class);
        target.ivHousePic = Utils.findRequiredViewAsType(source, R.id.ivHousePic, "field 'ivHousePic'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvNumAndSizeRange = Utils.findRequiredViewAsType(source, R.id.tvNumAndSizeRange, "field 'tvNumAndSizeRange'", TextView.class);
        target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tvCommunity, "field 'tvCommunity'", TextView.class);
        target.llLabelContent = Utils.findRequiredViewAsType(source, R.id.llLabelContent, "field 'llLabelContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeItemRecommendHouseWrapper target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvUnitValue = null;
        target.ivHousePic = null;
        target.tvTitle = null;
        target.tvNumAndSizeRange = null;
        target.tvCommunity = null;
        target.llLabelContent = null;
    }
}
