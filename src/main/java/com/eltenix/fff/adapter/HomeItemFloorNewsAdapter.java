/*
 * Recycler adapter for ViewNewsBean items that builds a HomeItemFloorNewsWrapper for each row,
 * with storage and binding left to BaseRecyclerAdapter.
 */
package com.eltenix.fff.adapter;

import android.view.ViewGroup;

import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.base.BaseRecyclerAdapter;
import com.eltenix.fff.base.BaseRecyclerViewWrapper;
import com.eltenix.fff.bean.ViewNewsBean;
import com.eltenix.fff.wrapper.HomeItemFloorNewsWrapper;

public class HomeItemFloorNewsAdapter extends BaseRecyclerAdapter<ViewNewsBean> {
    public HomeItemFloorNewsAdapter(BaseActivity activity) {
        super(activity);
    }

    /**
     * The type argument is ignored, so all rows use one wrapper.
     */
    @Override
    protected BaseRecyclerViewWrapper<ViewNewsBean> createViewWrapper(BaseActivity _activity, ViewGroup parent, int type) {
        return new HomeItemFloorNewsWrapper(_activity,parent);
    }
}
