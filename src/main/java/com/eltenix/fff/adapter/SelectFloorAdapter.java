/*
 * Supplies RecyclerView rows for FloorListBean.FloorBean items in a building picker. It always
 * creates a new SelectFloorWrapper, whatever the view type, so every building is shown the same
 * way.
 */
package com.eltenix.fff.adapter;

import android.view.ViewGroup;

import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.base.BaseRecyclerAdapter;
import com.eltenix.fff.base.BaseRecyclerViewWrapper;
import com.eltenix.fff.bean.FloorListBean;
import com.eltenix.fff.wrapper.SelectFloorWrapper;

/**
 * 选择楼栋 adapter
 */

public class SelectFloorAdapter extends BaseRecyclerAdapter<FloorListBean.FloorBean> {

    public SelectFloorAdapter(BaseActivity _activity) {
        super(_activity);
    }

    @Override
    protected BaseRecyclerViewWrapper<FloorListBean.FloorBean> createViewWrapper(BaseActivity _activity, ViewGroup parent, int type) {
        return new SelectFloorWrapper(_activity, parent);
    }
}
