/*
 * Supplies RecyclerView rows for ViewHouseListItemBean items, each backed by a new
 * HouseDetailRecommendWrapper. The view type argument is ignored, so every recommended item uses
 * that one wrapper class.
 */
package com.eltenix.fff.adapter;

import android.view.ViewGroup;

import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.base.BaseRecyclerAdapter;
import com.eltenix.fff.base.BaseRecyclerViewWrapper;
import com.eltenix.fff.bean.ViewHouseListItemBean;
import com.eltenix.fff.wrapper.HouseDetailRecommendWrapper;

/**
 * 房源详情中的推荐
 */

public class HouseDetailRecommendAdapter extends BaseRecyclerAdapter<ViewHouseListItemBean> {

    public HouseDetailRecommendAdapter(BaseActivity _activity) {
        super(_activity);
    }

    @Override
    protected BaseRecyclerViewWrapper<ViewHouseListItemBean> createViewWrapper(BaseActivity _activity, ViewGroup parent, int type) {
        return new HouseDetailRecommendWrapper(_activity, parent);
    }
}
