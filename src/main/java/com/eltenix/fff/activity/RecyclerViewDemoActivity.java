/*
 * Demo list of locally generated strings in an XRecyclerView with pull-to-refresh and load-more
 * turned on. Each gesture shows a toast and then, after a one-second delay posted through the
 * application, resets the list's loading state and regenerates the shared data list.
 * Pull-to-refresh replaces the adapter's contents with that list, and load-more appends it.
 */
package com.eltenix.fff.activity;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.eltenix.fff.BaseApplication;
import com.eltenix.fff.R;
import com.eltenix.fff.adapter.RecyclerViewDemoAdapter;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.util.ToastUtil;
import com.eltenix.fff.view.TitleView;
import com.eltenix.fff.view.XRecyclerView;

import java.util.ArrayList;

/**
 * RecyclerViewDemo
 */

public class RecyclerViewDemoActivity extends BaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    private RecyclerViewDemoAdapter adapter;
    /**
     * One list reused by every requestData call, which clears it first.
     */
    private ArrayList<String> data;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_recycler_view_demo;
    }

    @Override
    protected void onLayoutAfter() {
        data = new ArrayList<>();
        adapter = new RecyclerViewDemoAdapter(_activity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnable(true);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                ToastUtil.showToast("下拉刷新");
                BaseApplication.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // reset is called before new data is added so the refresh or load-more
                        // indicator ends.
                        recyclerView.reset();
                        requestData();
                        adapter.setDataAndRefresh(data);
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                ToastUtil.showToast("上拉加载更多");
                BaseApplication.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.reset();
                        requestData();
                        adapter.addData(data);
                    }
                }, 1000);
            }
        });

        requestData();

        adapter.setDataAndRefresh(data);

    }

    /**
     * Builds 14 entries: a "标题" entry comes before the "内容" entry for i = 0, 3, 6 and 9, giving 10
     * + 4 items, for example 标题0, 内容0, 内容1, 内容2, 标题3.
     */
    private void requestData() {
        data.clear();
        for (int i = 0; i < 10; i++) {
            if (i % 3 == 0) {
                data.add("标题" + i);
            }
            data.add("内容" + i);
        }
    }


}
