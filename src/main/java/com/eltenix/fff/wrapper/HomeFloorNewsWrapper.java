/*
 * Shows the home-page news block: a nested vertical list of news items plus a "show more" button
 * that opens ZiXunActivity. onLayoutAfter creates the layout manager, adapter and divider colour
 * once and attaches them to the inner RecyclerView. bindData then sizes that list to at most three
 * fixed-height rows and hands it the news beans.
 */
package com.eltenix.fff.wrapper;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltenix.fff.R;
import com.eltenix.fff.activity.ZiXunActivity;
import com.eltenix.fff.adapter.HomeItemFloorNewsAdapter;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.base.BaseRecyclerViewWrapper;
import com.eltenix.fff.bean.ViewHomeBean;
import com.eltenix.fff.util.TDevice;
import com.eltenix.fff.view.ColorDividerItemDecoration;
import com.eltenix.fff.view.DisableScrollLinearLayoutManager;

public class HomeFloorNewsWrapper extends BaseRecyclerViewWrapper<ViewHomeBean.ListData>  {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.llShowMore)
    FrameLayout llShowMore;

    /**
     * This field, the adapter and the divider colour are created lazily in onLayoutAfter and
     * reused afterwards.
     */
    private DisableScrollLinearLayoutManager layoutManager;
    private HomeItemFloorNewsAdapter itemAdapter;
    private int dividerColor;
    private ViewHomeBean.ListData item;
    private int itemViewHeight;

    public HomeFloorNewsWrapper(BaseActivity mActivity) {
        super(mActivity);
    }

    public HomeFloorNewsWrapper(BaseActivity mActivity, ViewGroup mParentView) {
        super(mActivity, mParentView);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_home_floor_news;
    }

    @Override
    protected void onLayoutAfter() {
        if(layoutManager == null){
            layoutManager = new DisableScrollLinearLayoutManager(_activity);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        }

        if(itemAdapter == null){
            itemAdapter = new HomeItemFloorNewsAdapter(_activity);
        }

        // 0 serves as the "not yet set" marker for the colour.
        if(dividerColor == 0){
            dividerColor = Color.parseColor("#E8E8E8");
        }

        // Fixed height of one news row, used to compute the inner list's total height.
        itemViewHeight = (int) TDevice.dpToPixel(117);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new ColorDividerItemDecoration(dividerColor));
        recyclerView.setAdapter(itemAdapter);
    }

    @Override
    @OnClick(R.id.llShowMore)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llShowMore:
                // Opens the news activity with no extras.
                Intent intent = new Intent(_activity, ZiXunActivity.class);
                _activity.startActivity(intent);
                break;
        }
    }

    @Override
    public void bindData(int position) {
        item = getItem(position);
        ViewHomeBean.HomeNewsBean homeNewsBean = item.getFloorNewsBean();

        // Height is min(count, 3) × 117dp at full width (-1): 5 news items give 3 rows, 2 give 2
        // rows, and an empty list gives height 0.
        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(-1,(homeNewsBean.getViewNewsBeans().size() >= 3 ? 3 : homeNewsBean.getViewNewsBeans().size()) * itemViewHeight));
        itemAdapter.setDataAndRefresh(homeNewsBean.getViewNewsBeans());
    }
}
