/*
 * Supplies RecyclerView rows for ViewNewsBean items. It builds a new HouseDetailNewsWrapper for
 * each created row and ignores the view type, so the list has a single row kind.
 */
package com.eltenix.fff.adapter;

import android.view.ViewGroup;

import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.base.BaseRecyclerAdapter;
import com.eltenix.fff.base.BaseRecyclerViewWrapper;
import com.eltenix.fff.bean.ViewNewsBean;
import com.eltenix.fff.wrapper.HouseDetailNewsWrapper;

public class HouseDetailNewsAdapter extends BaseRecyclerAdapter<ViewNewsBean> {

    public HouseDetailNewsAdapter(BaseActivity _activity) {
        super(_activity);
    }

    @Override
    protected BaseRecyclerViewWrapper<ViewNewsBean> createViewWrapper(BaseActivity _activity, ViewGroup parent, int type) {
        return new HouseDetailNewsWrapper(_activity, parent);
    }
}
