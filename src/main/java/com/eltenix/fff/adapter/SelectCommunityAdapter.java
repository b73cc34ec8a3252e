/*
 * Supplies RecyclerView rows for CommunityListBean.ListBean items. It builds a new
 * SelectCommunityWrapper for every row and ignores the view type, so all entries share one layout.
 */
package com.eltenix.fff.adapter;

import android.view.ViewGroup;

import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.base.BaseRecyclerAdapter;
import com.eltenix.fff.base.BaseRecyclerViewWrapper;
import com.eltenix.fff.bean.CommunityListBean;
import com.eltenix.fff.wrapper.SelectCommunityWrapper;

public class SelectCommunityAdapter extends BaseRecyclerAdapter<CommunityListBean.ListBean> {


    public SelectCommunityAdapter(BaseActivity _activity) {
        super(_activity);
    }

    @Override
    protected BaseRecyclerViewWrapper<CommunityListBean.ListBean> createViewWrapper(BaseActivity _activity, ViewGroup parent, int type) {
        return new SelectCommunityWrapper(_activity, parent);
    }
}
