/*
 * Shows at most two recommended items in a vertical RecyclerView. onLayoutAfter creates the layout
 * manager and the adapter once and attaches them, and bindData trims the incoming list and hands
 * it to that adapter. bindData depends on onLayoutAfter having run first, because the adapter is
 * null before then.
 */
package com.eltenix.fff.holder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import com.eltenix.fff.R;
import com.eltenix.fff.adapter.CommunityDetailRecommendAdapter;
import com.eltenix.fff.base.BaseHolder;
import com.eltenix.fff.bean.ViewCommunityDetailRecommendBean;
import com.eltenix.fff.view.DisableScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class CommunityDetailRecommendHolder extends BaseHolder {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private CommunityDetailRecommendAdapter adapter;
    private DisableScrollLinearLayoutManager layoutManager;

    public CommunityDetailRecommendHolder(Context context) {
        super(context);
    }

    public CommunityDetailRecommendHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_community_detail_recommend;
    }

    @Override
    public void onLayoutAfter() {
        // The null checks keep one manager and one adapter across repeated onLayoutAfter calls.
        // Re-attaching them each time keeps the RecyclerView wired to those same instances.
        if (layoutManager == null) {
            layoutManager = new DisableScrollLinearLayoutManager(_activity);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        }
        if (adapter == null) {
            adapter = new CommunityDetailRecommendAdapter(_activity);
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public void bindData(List<ViewCommunityDetailRecommendBean> recommendBeans) {
        // Example: five beans yield a new list holding indices 0 and 1. A list of two, one or zero
        // beans goes to the adapter unchanged, as the same list object.
        if (recommendBeans.size() > 2) {
            List<ViewCommunityDetailRecommendBean> beans = new ArrayList<>();
            for (int i = 0; i < 2; i++) {
                beans.add(recommendBeans.get(i));
            }
            adapter.setDataAndRefresh(beans);
        } else {
            adapter.setDataAndRefresh(recommendBeans);
        }
    }
}
