/*
 * Declares a raw-typed row wrapper for the item_my_integral layout with four bound views: a Space
 * and three TextViews for time, integral and description.
 */
package com.eltenix.fff.wrapper;

import android.support.v4.widget.Space;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.eltenix.fff.R;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.base.BaseRecyclerViewWrapper;

public class MyIntegralWrapper extends BaseRecyclerViewWrapper {

    /**
     * The view fields are package-private because ButterKnife's binding code assigns them directly
     * and cannot reach private fields.
     */
    @BindView(R.id.space)
    Space space;

    @BindView(R.id.tvTime)
    TextView tvTime;

    @BindView(R.id.tvIntegral)
    TextView tvIntegral;

    @BindView(R.id.tvIntegralDesc)
    TextView tvIntegralDesc;


    public MyIntegralWrapper(BaseActivity activity) {
        super(activity);
    }

    public MyIntegralWrapper(BaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_my_integral;
    }

    @Override
    public void bindData(int position) {

    }
}
