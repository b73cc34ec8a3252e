/*
 * Recycler adapter for ViewNewsBean items that builds a HomeItemNewsWrapper for each row, with
 * storage and binding left to BaseRecyclerAdapter.
 */
package com.eltenix.fff.adapter;

import android.view.ViewGroup;

import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.base.BaseRecyclerAdapter;
import com.eltenix.fff.base.BaseRecyclerViewWrapper;
import com.eltenix.fff.bean.ViewNewsBean;
import com.eltenix.fff.wrapper.HomeItemNewsWrapper;

public class HomeItemNewsAdapter extends BaseRecyclerAdapter<ViewNewsBean> {
    public HomeItemNewsAdapter(BaseActivity activity) {
        super(activity);
    }

    /**
     * The type argument has no effect, so all rows share one wrapper.
     */
    @Override
    protected BaseRecyclerViewWrapper<ViewNewsBean> createViewWrapper(BaseActivity _activity, ViewGroup parent, int type) {
        return new HomeItemNewsWrapper(_activity,parent);
    }
}
