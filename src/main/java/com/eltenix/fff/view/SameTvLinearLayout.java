/*
 * LinearLayout subclass that forwards the three standard constructors and adds no behavior, so it
 * lays out its children exactly as a LinearLayout does.
 */
package com.eltenix.fff.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SameTvLinearLayout extends LinearLayout {

    public SameTvLinearLayout(Context context) {
        super(context);
    }

    public SameTvLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SameTvLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
