/*
 * Supplies RecyclerView rows for a list of ViewHouseCommentBean comments. It builds a new
 * HouseCommentWrapper for every created row, whatever the view type, so all comments share one row
 * layout.
 */
package com.eltenix.fff.adapter;

import android.view.ViewGroup;

import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.base.BaseRecyclerAdapter;
import com.eltenix.fff.base.BaseRecyclerViewWrapper;
import com.eltenix.fff.bean.ViewHouseCommentBean;
import com.eltenix.fff.wrapper.HouseCommentWrapper;

/**
 * 点评
 * */
public class HouseCommentAdapter extends BaseRecyclerAdapter<ViewHouseCommentBean> {

    public HouseCommentAdapter(BaseActivity _activity) {
        super(_activity);
    }

    @Override
    protected BaseRecyclerViewWrapper<ViewHouseCommentBean> createViewWrapper(
            BaseActivity _activity, ViewGroup parent, int type) {
        return new HouseCommentWrapper(_activity, parent);
    }
}
