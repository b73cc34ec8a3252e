/*
 * Binds a String row by putting the item at the given position into tvTitle; the two layout hooks
 * pass straight through to the base class.
 */
package com.eltenix.fff.wrapper;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.eltenix.fff.R;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.base.BaseRecyclerViewWrapper;

public class RecyclerViewDemoTitleWrapper extends BaseRecyclerViewWrapper<String> {

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    public RecyclerViewDemoTitleWrapper(BaseActivity activity) {
        super(activity);
    }

    public RecyclerViewDemoTitleWrapper(BaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    /**
     * Overridden only to call super, so the base class's behaviour is unchanged; any added setup
     * must keep that call.
     */
    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_recycler_view_demo_title;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
    }

    @Override
    public void bindData(int position) {
        tvTitle.setText(getItem(position));
    }

}
