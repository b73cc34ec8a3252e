/*
 * Supplies RecyclerView rows for ViewHouseTypeBean items. It builds a new HouseTypeWrapper for
 * each created row regardless of view type, giving the list a single row kind.
 */
package com.eltenix.fff.adapter;

import android.view.ViewGroup;

import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.base.BaseRecyclerAdapter;
import com.eltenix.fff.base.BaseRecyclerViewWrapper;
import com.eltenix.fff.bean.ViewHouseTypeBean;
import com.eltenix.fff.wrapper.HouseTypeWrapper;

public class HouseTypeAdapter extends BaseRecyclerAdapter<ViewHouseTypeBean> {

    public HouseTypeAdapter(BaseActivity _activity) {
        super(_activity);
    }

    @Override
    protected BaseRecyclerViewWrapper<ViewHouseTypeBean> createViewWrapper(BaseActivity _activity, ViewGroup parent, int type) {
        return new HouseTypeWrapper(_activity, parent);
    }
}
