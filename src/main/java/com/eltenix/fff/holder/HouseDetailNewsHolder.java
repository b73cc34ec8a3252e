/*
 * Shows a timeline list of news items with a show-more link, either in full or cut to a set number
 * of entries. setLimitDataSize should be called before bindData. A limit of 0 shows every item in
 * a scrollable list with no arrow. A positive limit keeps only the first items, uses a
 * non-scrolling layout manager, shows the arrow and lets the link send page event 1. onLayoutAfter
 * must run first, since bindData uses the adapter it creates.
 */
package com.eltenix.fff.holder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltenix.fff.R;
import com.eltenix.fff.adapter.HouseDetailNewsAdapter;
import com.eltenix.fff.base.BaseHolder;
import com.eltenix.fff.bean.ViewNewsBean;
import com.eltenix.fff.evnet.ChangeNewHouseDetailPagerEvent;
import com.eltenix.fff.util.TDevice;
import com.eltenix.fff.view.DisableScrollLinearLayoutManager;
import com.eltenix.fff.view.TimelineItemDecoration;

import java.util.ArrayList;

public class HouseDetailNewsHolder extends BaseHolder {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvShowMoreHouseNews)
    TextView tvShowMoreHouseNews;
    private HouseDetailNewsAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * 0 means no limit; set through setLimitDataSize.
     */
    private int limitDataSize;

    public HouseDetailNewsHolder(Context activity) {
        super(activity);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_house_detail_news;
    }

    @OnClick({R.id.tvShowMoreHouseNews})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvShowMoreHouseNews:
                // Sends 1 through the shared event instance, and only when a limit is set.
                if (limitDataSize != 0) {
                    ChangeNewHouseDetailPagerEvent.getInstance().send(1);
                }
                break;
        }
    }

    @Override
    public void onLayoutAfter() {
        // The adapter is created once and reused across layouts.
        if (null == adapter) {
            adapter = new HouseDetailNewsAdapter(_activity);
        }
        recyclerView.setAdapter(adapter);
        // Decoration sizes are 30, 3 and 13 dp converted to pixels.
        recyclerView.addItemDecoration(new TimelineItemDecoration((int) TDevice.dpToPixel(30f), (int) TDevice.dpToPixel(3f), (int) TDevice.dpToPixel(13f)));
    }

    public void setLimitDataSize(int limitDataSize) {
        this.limitDataSize = limitDataSize;
    }

    public void bindData(ArrayList<ViewNewsBean> newsBeans) {
        // The show-more arrow appears only when a limit is set.
        tvShowMoreHouseNews.setCompoundDrawablesWithIntrinsicBounds(0, 0, limitDataSize == 0 ? 0 : R.mipmap.img_house_detail_show_more, 0);
        if (limitDataSize == 0) {
            // The layout manager is chosen only on the first bindData; changing the limit later
            // keeps the first manager.
            if (layoutManager == null) {
                layoutManager = new LinearLayoutManager(_activity);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(layoutManager);
            }
        } else {
            if (layoutManager == null) {
                layoutManager = new DisableScrollLinearLayoutManager(_activity);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(layoutManager);
            }
        }
        if (limitDataSize != 0) {
            // Example: a limit of 3 with 5 items passes the first 3; with 2 items, both are passed
            // unchanged.
            if (newsBeans.size() > limitDataSize) {
                ArrayList<ViewNewsBean> viewNewsBeen = new ArrayList<>();
                for (int i = 0; i < limitDataSize; i++) {
                    viewNewsBeen.add(newsBeans.get(i));
                }
                adapter.setDataAndRefresh(viewNewsBeen);
            } else {
                adapter.setDataAndRefresh(newsBeans);
            }
        } else {
            adapter.setDataAndRefresh(newsBeans);
        }
    }

    public HouseDetailNewsHolder(Context activity, ViewGroup parentView) {
        super(activity, parentView);
    }
}
