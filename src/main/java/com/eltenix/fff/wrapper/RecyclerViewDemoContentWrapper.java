/*
 * Binds a plain String row: bindData writes the string at the given position into tvContent.
 */
package com.eltenix.fff.wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.eltenix.fff.R;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.base.BaseRecyclerViewWrapper;

public class RecyclerViewDemoContentWrapper extends BaseRecyclerViewWrapper<String> {

    @BindView(R.id.tvContent)
    TextView tvContent;

    public RecyclerViewDemoContentWrapper(BaseActivity activity) {
        super(activity);
    }

    public RecyclerViewDemoContentWrapper(BaseActivity activity, ViewGroup parent) {
        super(activity, parent);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_recycler_view_demo_content;
    }

    @Override
    public void bindData(int position) {

        // The item itself is the displayed text, since the wrapper is typed on String.
        tvContent.setText(getItem(position));

        // A new listener is set on every bind, replacing whatever listener the row's previous item
        // left.
        tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

}
