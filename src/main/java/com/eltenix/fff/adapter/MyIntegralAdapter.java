/*
 * Supplies untyped RecyclerView rows, each built as a new MyIntegralWrapper regardless of view
 * type. As a raw BaseRecyclerAdapter subclass, it puts no compile-time limit on the item type.
 */
package com.eltenix.fff.adapter;

import android.view.ViewGroup;

import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.base.BaseRecyclerAdapter;
import com.eltenix.fff.base.BaseRecyclerViewWrapper;
import com.eltenix.fff.wrapper.MyIntegralWrapper;

/**
 * 我的积分适配器
 */

public class MyIntegralAdapter extends BaseRecyclerAdapter {
    public MyIntegralAdapter(BaseActivity _activity) {
        super(_activity);
    }
    @Override
    protected BaseRecyclerViewWrapper createViewWrapper(BaseActivity _activity, ViewGroup parent, int type) {
        return new MyIntegralWrapper(_activity,parent);
    }
}
