/*
 * Supplies RecyclerView rows for ViewHomeBean.HomeHouseBean items, building a new
 * ShRentSameCommunityHouseWrapper for each created row. The view type is ignored, so every house
 * entry uses that single wrapper class.
 */
package com.eltenix.fff.adapter;

import android.view.ViewGroup;

import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.base.BaseRecyclerAdapter;
import com.eltenix.fff.base.BaseRecyclerViewWrapper;
import com.eltenix.fff.bean.ViewHomeBean;
import com.eltenix.fff.wrapper.ShRentSameCommunityHouseWrapper;

public class ShRentSameCommunityHouseAdapter extends BaseRecyclerAdapter<ViewHomeBean.HomeHouseBean> {

    public ShRentSameCommunityHouseAdapter(BaseActivity _activity) {
        super(_activity);
    }

    @Override
    protected BaseRecyclerViewWrapper<ViewHomeBean.HomeHouseBean> createViewWrapper(BaseActivity _activity, ViewGroup parent, int type) {
        return new ShRentSameCommunityHouseWrapper(_activity, parent);
    }
}
