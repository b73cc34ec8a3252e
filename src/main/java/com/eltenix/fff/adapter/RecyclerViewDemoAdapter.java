/*
 * Shows a RecyclerView with two row kinds over String items. View type 1 maps to a title wrapper
 * and any other type maps to a content wrapper.
 */
package com.eltenix.fff.adapter;

import android.view.ViewGroup;

import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.base.BaseRecyclerAdapter;
import com.eltenix.fff.base.BaseRecyclerViewWrapper;
import com.eltenix.fff.wrapper.RecyclerViewDemoContentWrapper;
import com.eltenix.fff.wrapper.RecyclerViewDemoTitleWrapper;

public class RecyclerViewDemoAdapter extends BaseRecyclerAdapter<String> {

    //Android 分离Item布局,多中Item
    private static final int ITEM_TITLE = 1;
    private static final int ITEM_CONTENT = 2;

    public RecyclerViewDemoAdapter(BaseActivity _activity) {
        super(_activity);
    }

    @Override
    protected BaseRecyclerViewWrapper<String> createViewWrapper(BaseActivity _activity, ViewGroup parent, int type) {
        // The type comes from the base class's getItemViewType, which is not overridden here; any
        // value other than ITEM_TITLE falls through to the content wrapper.
        return type == ITEM_TITLE ? new RecyclerViewDemoTitleWrapper(_activity, parent) : new RecyclerViewDemoContentWrapper(_activity, parent);
    }
}
