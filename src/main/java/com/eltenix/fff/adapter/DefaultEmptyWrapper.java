/*
 * Supplies the single placeholder row that BaseRecyclerAdapter shows when its list is empty; the
 * row is the fixed item_home_empty layout, so binding has nothing to do.
 */
package com.eltenix.fff.adapter;

import android.view.ViewGroup;

import com.eltenix.fff.R;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.base.BaseRecyclerViewWrapper;

/**
 * - [类] - 列表没有数据时显示的空行,不读取数据
 */
public class DefaultEmptyWrapper<T> extends BaseRecyclerViewWrapper<T> {

    public DefaultEmptyWrapper(BaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_home_empty;
    }

    @Override
    public void bindData(int position) {

    }
}
