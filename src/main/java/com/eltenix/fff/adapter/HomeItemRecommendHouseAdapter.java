/*
 * Recycler adapter for ViewHomeBean.HomeHouseBean items that builds a
 * HomeItemRecommendHouseWrapper for each row, leaving storage and binding to BaseRecyclerAdapter.
 */
package com.eltenix.fff.adapter;

import android.view.ViewGroup;

import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.base.BaseRecyclerAdapter;
import com.eltenix.fff.base.BaseRecyclerViewWrapper;
import com.eltenix.fff.bean.ViewHomeBean;
import com.eltenix.fff.wrapper.HomeItemRecommendHouseWrapper;

public class HomeItemRecommendHouseAdapter extends BaseRecyclerAdapter<ViewHomeBean.HomeHouseBean> {
    public HomeItemRecommendHouseAdapter(BaseActivity activity) {
        super(activity);
    }

    /**
     * Every view type gets the same wrapper, so all rows share one layout.
     */
    @Override
    protected BaseRecyclerViewWrapper<ViewHomeBean.HomeHouseBean> createViewWrapper(BaseActivity _activity, ViewGroup parent, int type) {
        return new HomeItemRecommendHouseWrapper(_activity,parent);
    }
}
