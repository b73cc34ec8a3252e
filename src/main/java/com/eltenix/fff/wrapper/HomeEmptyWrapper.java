/*
 * Supplies a fixed placeholder row for the home list: it inflates its layout and binds no data.
 */
package com.eltenix.fff.wrapper;

import android.view.ViewGroup;

import com.eltenix.fff.R;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.base.BaseRecyclerViewWrapper;
import com.eltenix.fff.bean.ViewHomeBean;

public class HomeEmptyWrapper extends BaseRecyclerViewWrapper<ViewHomeBean.ListData> {
    public HomeEmptyWrapper(BaseActivity mActivity) {
        super(mActivity);
    }

    public HomeEmptyWrapper(BaseActivity mActivity, ViewGroup mParentView) {
        super(mActivity, mParentView);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_home_empty;
    }

    /**
     * Intentionally binds nothing; the inflated layout is shown unchanged for every position.
     */
    @Override
    public void bindData(int position) {

    }
}
