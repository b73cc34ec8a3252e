/*
 * Shows the user's points screen with a yellow status bar, a title bar and a horizontally
 * scrolling list backed by MyIntegralAdapter.
 */
package com.eltenix.fff.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.eltenix.fff.R;
import com.eltenix.fff.adapter.MyIntegralAdapter;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.view.TitleView;

public class MyIntegralActivity extends BaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tvIntegralNum)
    TextView tvIntegralNum;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private LinearLayoutManager layoutManager;
    private MyIntegralAdapter adapter;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();

        // Set in onLayoutBefore so the color is in place before the layout is inflated.
        setStatusBar(R.color.color_yellow);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_my_integral;
    }

    @Override
    protected void onLayoutAfter() {
        titleView.setTitle("我的积分", true, false);

        // The layout manager and adapter are created only once, so a later call to onLayoutAfter
        // reuses the same instances.
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(_activity);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        }

        if (adapter == null) {
            adapter = new MyIntegralAdapter(_activity);
        }

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }
}
