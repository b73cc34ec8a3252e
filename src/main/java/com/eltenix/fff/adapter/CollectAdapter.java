/*
 * Recycler adapter over CollectBean items; it passes the hosting activity to BaseRecyclerAdapter
 * and overrides only the hook that creates row wrappers.
 */
package com.eltenix.fff.adapter;

import android.view.ViewGroup;

import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.base.BaseRecyclerAdapter;
import com.eltenix.fff.base.BaseRecyclerViewWrapper;
import com.eltenix.fff.bean.CollectBean;

public class CollectAdapter extends BaseRecyclerAdapter<CollectBean> {
    public CollectAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewWrapper<CollectBean> createViewWrapper(BaseActivity _activity, ViewGroup parent, int type) {
        return null;
    }
}
