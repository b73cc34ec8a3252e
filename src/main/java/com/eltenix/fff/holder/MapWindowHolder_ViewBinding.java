/*
 * Connects the views of a MapWindowHolder layout to its fields and routes taps on tvLocationDetail
 * to the holder's onClick. The constructor looks up each view in source and fails at once if a
 * required one is missing. unbind clears those fields and the click listener, and may run only
 * once.
 */
package com.eltenix.fff.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltenix.fff.R;
import com.eltenix.fff.view.CustomTextView;

public class MapWindowHolder_ViewBinding implements Unbinder {
    private MapWindowHolder target;

    /**
     * Kept so that unbind can remove the click listener set on it.
     */
    private View view2131231469;

    @UiThread
    public MapWindowHolder_ViewBinding(final MapWindowHolder target, View source) {
        this.target = target;

        View view;
        target.tvLocationName = Utils.findRequiredViewAsType(source, R.id.tvLocationName, "field 'tvLocationName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvLocationDetail, "field 'tvLocationDetail' and method 'onClick'");
        target.tvLocationDetail = Utils.castView(view, R.id.tvLocationDetail, "field 'tvLocationDetail'", TextView.class);
        view2131231469 = view;
        // DebouncingOnClickListener drops rapid repeat taps before calling onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTrainTimes = Utils.findRequiredViewAsType(source, R.id.tvTrainTimes, "field 'tvTrainTimes'", CustomTextView.class);
        target.llWindowContent = Utils.findRequiredViewAsType(source, R.id.llWindowContent, "field 'llWindowContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MapWindowHolder target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLocationName = null;
        target.tvLocationDetail = null;
        target.tvTrainTimes = null;
        target.llWindowContent = null;

        // Removing the listener drops the anonymous listener's reference to target.
        view2131231469.setOnClickListener(null);
        view2131231469 = null;
    }
}
