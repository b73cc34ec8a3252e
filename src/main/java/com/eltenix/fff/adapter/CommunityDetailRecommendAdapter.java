/*
 * Recycler adapter for ViewCommunityDetailRecommendBean items that hands each row to a
 * CommunityDetailRecommendWrapper, leaving data storage and binding to BaseRecyclerAdapter.
 */
package com.eltenix.fff.adapter;

import android.view.ViewGroup;

import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.base.BaseRecyclerAdapter;
import com.eltenix.fff.base.BaseRecyclerViewWrapper;
import com.eltenix.fff.bean.ViewCommunityDetailRecommendBean;
import com.eltenix.fff.wrapper.CommunityDetailRecommendWrapper;

public class CommunityDetailRecommendAdapter extends BaseRecyclerAdapter<ViewCommunityDetailRecommendBean> {
    public CommunityDetailRecommendAdapter(BaseActivity activity) {
        super(activity);
    }

    /**
     * A single wrapper class serves every view type, so the type argument has no effect on the
     * layout.
     */
    @Override
    protected BaseRecyclerViewWrapper<ViewCommunityDetailRecommendBean> createViewWrapper(BaseActivity _activity, ViewGroup parent, int type) {
        return new CommunityDetailRecommendWrapper(_activity,parent);
    }
}
