/*
 * Shows at most the first two recommended house listings in a vertical, non-scrolling list.
 * onLayoutAfter creates the layout manager and adapter once and attaches them. bindData needs that
 * adapter, so it must run afterwards; it trims the data and refreshes the adapter.
 */
package com.eltenix.fff.holder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import com.eltenix.fff.R;
import com.eltenix.fff.adapter.HouseDetailRecommendAdapter;
import com.eltenix.fff.base.BaseHolder;
import com.eltenix.fff.bean.ViewHouseListItemBean;
import com.eltenix.fff.view.DisableScrollLinearLayoutManager;

import java.util.ArrayList;

public class HouseDetailRecommendHolder extends BaseHolder {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private DisableScrollLinearLayoutManager layoutManager;
    private HouseDetailRecommendAdapter adapter;

    public HouseDetailRecommendHolder(Context activity) {
        super(activity);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_house_detail_recommend;
    }

    public HouseDetailRecommendHolder(Context activity, ViewGroup parentView) {
        super(activity, parentView);
    }

    @Override
    public void onLayoutAfter() {
        // Both are created only when null, so repeated layouts reuse them.
        if (null == layoutManager) {
            layoutManager = new DisableScrollLinearLayoutManager(_activity);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        }
        if (null == adapter) {
            adapter = new HouseDetailRecommendAdapter(_activity);
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public void bindData(ArrayList<ViewHouseListItemBean> viewHouseListItemBeens) {
        // Example: five listings pass the first two; two or fewer pass the list unchanged. A null
        // list throws on size().
        if (viewHouseListItemBeens.size() > 2) {
            ArrayList<ViewHouseListItemBean> viewHouseListItemBeenList = new ArrayList<>();
            for (int i = 0; i < 2; i++) {
                viewHouseListItemBeenList.add(viewHouseListItemBeens.get(i));
            }
            adapter.setDataAndRefresh(viewHouseListItemBeenList);
        } else {
            adapter.setDataAndRefresh(viewHouseListItemBeens);
        }
    }
}
