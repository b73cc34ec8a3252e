/*
 * Supplies RecyclerView rows for ViewHouseCommentBean items and always creates a
 * HouseDetailCommentAndQAWrapper. It takes the same bean type as HouseCommentAdapter and differs
 * only in the wrapper class it builds for each row.
 */
package com.eltenix.fff.adapter;

import android.view.ViewGroup;

import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.base.BaseRecyclerAdapter;
import com.eltenix.fff.base.BaseRecyclerViewWrapper;
import com.eltenix.fff.bean.ViewHouseCommentBean;
import com.eltenix.fff.wrapper.HouseDetailCommentAndQAWrapper;

/**
 * 点评
 * */
public class HouseDetailCommentAndQAAdapter extends BaseRecyclerAdapter<ViewHouseCommentBean> {

    public HouseDetailCommentAndQAAdapter(BaseActivity _activity) {
        super(_activity);
    }

    @Override
    protected BaseRecyclerViewWrapper<ViewHouseCommentBean> createViewWrapper(
            BaseActivity _activity, ViewGroup parent, int type) {
        return new HouseDetailCommentAndQAWrapper(_activity, parent);
    }
}
