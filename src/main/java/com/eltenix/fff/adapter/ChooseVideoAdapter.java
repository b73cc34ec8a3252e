/*
 * Recycler adapter for ViewVideoBean items that builds a ChooseVideoWrapper for each row; item
 * storage and binding come from BaseRecyclerAdapter, so this class only picks the row wrapper.
 */
package com.eltenix.fff.adapter;

import android.view.ViewGroup;

import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.base.BaseRecyclerAdapter;
import com.eltenix.fff.base.BaseRecyclerViewWrapper;
import com.eltenix.fff.bean.ViewVideoBean;
import com.eltenix.fff.wrapper.ChooseVideoWrapper;

public class ChooseVideoAdapter extends BaseRecyclerAdapter<ViewVideoBean> {
    public ChooseVideoAdapter(BaseActivity activity) {
        super(activity);
    }

    /**
     * The view type argument is ignored, so every row uses the same wrapper and layout.
     */
    @Override
    protected BaseRecyclerViewWrapper<ViewVideoBean> createViewWrapper(BaseActivity _activity, ViewGroup parent, int type) {
        return new ChooseVideoWrapper(_activity,parent);
    }
}
