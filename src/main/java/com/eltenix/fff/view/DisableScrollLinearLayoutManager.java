package com.eltenix.fff.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * LinearLayoutManager for lists nested in a scrolling parent: the list does not scroll vertically
 * itself, so the parent scrolls it as a whole.
 */
public class DisableScrollLinearLayoutManager extends LinearLayoutManager {

    public DisableScrollLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
