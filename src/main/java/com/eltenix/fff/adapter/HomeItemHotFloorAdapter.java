/*
 * Recycler adapter for ViewHomeBean.FloorBean items that builds a HomeItemHotFloorWrapper for each
 * row, leaving data handling to BaseRecyclerAdapter.
 */
package com.eltenix.fff.adapter;

import android.view.ViewGroup;

import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.base.BaseRecyclerAdapter;
import com.eltenix.fff.base.BaseRecyclerViewWrapper;
import com.eltenix.fff.bean.ViewHomeBean;
import com.eltenix.fff.wrapper.HomeItemHotFloorWrapper;

public class HomeItemHotFloorAdapter extends BaseRecyclerAdapter<ViewHomeBean.FloorBean> {
    public HomeItemHotFloorAdapter(BaseActivity activity) {
        super(activity);
    }

    /**
     * Every view type maps to the same wrapper class.
     */
    @Override
    protected BaseRecyclerViewWrapper<ViewHomeBean.FloorBean> createViewWrapper(BaseActivity _activity, ViewGroup parent, int type) {
        return new HomeItemHotFloorWrapper(_activity,parent);
    }
}
