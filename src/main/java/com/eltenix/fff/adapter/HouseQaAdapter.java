/*
 * Supplies RecyclerView rows for ViewHouseQaBean items. It creates one new HouseQaWrapper per
 * created row, whatever the view type, so every entry shares one layout.
 */
package com.eltenix.fff.adapter;

import android.view.ViewGroup;

import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.base.BaseRecyclerAdapter;
import com.eltenix.fff.base.BaseRecyclerViewWrapper;
import com.eltenix.fff.bean.ViewHouseQaBean;
import com.eltenix.fff.wrapper.HouseQaWrapper;

/**
 * 问答
 * */
public class HouseQaAdapter extends BaseRecyclerAdapter<ViewHouseQaBean> {

    public HouseQaAdapter(BaseActivity _activity) {
        super(_activity);
    }

    @Override
    protected BaseRecyclerViewWrapper<ViewHouseQaBean> createViewWrapper(
            BaseActivity _activity, ViewGroup parent, int type) {
        return new HouseQaWrapper(_activity, parent);
    }
}
