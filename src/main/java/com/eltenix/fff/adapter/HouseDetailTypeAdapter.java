/*
 * Supplies RecyclerView rows for ViewHouseTypeBean items through HouseDetailTypeWrapper.
 * HouseTypeAdapter takes the same bean type but builds HouseTypeWrapper, so the two adapters
 * differ only in their row wrapper.
 */
package com.eltenix.fff.adapter;

import android.view.ViewGroup;

import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.base.BaseRecyclerAdapter;
import com.eltenix.fff.base.BaseRecyclerViewWrapper;
import com.eltenix.fff.bean.ViewHouseTypeBean;
import com.eltenix.fff.wrapper.HouseDetailTypeWrapper;

public class HouseDetailTypeAdapter extends BaseRecyclerAdapter<ViewHouseTypeBean> {

    public HouseDetailTypeAdapter(BaseActivity _activity) {
        super(_activity);
    }

    @Override
    protected BaseRecyclerViewWrapper<ViewHouseTypeBean> createViewWrapper(BaseActivity _activity, ViewGroup parent, int type) {
        return new HouseDetailTypeWrapper(_activity, parent);
    }
}
