/*
 * Supplies RecyclerView rows for ViewShRentHouseIntroItemBean items. It creates a new
 * ShRentHouseIntroWrapper for every row regardless of the view type, giving the list one uniform
 * row kind.
 */
package com.eltenix.fff.adapter;

import android.view.ViewGroup;

import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.base.BaseRecyclerAdapter;
import com.eltenix.fff.base.BaseRecyclerViewWrapper;
import com.eltenix.fff.bean.ViewShRentHouseIntroItemBean;
import com.eltenix.fff.wrapper.ShRentHouseIntroWrapper;

public class ShRentHouseIntroAdapter extends BaseRecyclerAdapter<ViewShRentHouseIntroItemBean> {

    public ShRentHouseIntroAdapter(BaseActivity _activity) {
        super(_activity);
    }

    @Override
    protected BaseRecyclerViewWrapper<ViewShRentHouseIntroItemBean> createViewWrapper(BaseActivity _activity, ViewGroup parent, int type) {
        return new ShRentHouseIntroWrapper(_activity, parent);
    }
}
