/*
 * Reports zero items from getItemCount whatever data the base class holds, so the list shows no
 * rows. The only wrapper createViewWrapper can produce is a DefaultEmptyWrapper.
 */
package com.eltenix.fff.adapter;

import android.view.ViewGroup;

import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.base.BaseRecyclerAdapter;
import com.eltenix.fff.base.BaseRecyclerViewWrapper;

/**
 * 修改用户资料
 */

public class ModifyUserDataAdapter extends BaseRecyclerAdapter{
    public ModifyUserDataAdapter(BaseActivity _activity) {
        super(_activity);
    }

    @Override
    public int getItemCount() {
        super.getItemCount();
        return 0;
    }

    @Override
    protected BaseRecyclerViewWrapper createViewWrapper(BaseActivity _activity, ViewGroup parent, int type) {
        return new DefaultEmptyWrapper(_activity, parent);
    }
}
