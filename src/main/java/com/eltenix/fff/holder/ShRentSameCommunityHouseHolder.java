/*
 * Shows at most two houses from the same community as the listing on screen, plus a show-all link
 * for that community. onLayoutAfter puts a vertical layout manager and an adapter on the bound
 * RecyclerView. bindData stores the community id and passes the houses to that adapter, so it must
 * run after onLayoutAfter. The show-all click opens the rent list or the second-hand list for the
 * stored community, chosen by which detail activity hosts the holder.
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
import com.eltenix.fff.activity.RentHouseDetailActivity;
import com.eltenix.fff.activity.ShHouseDetailActivity;
import com.eltenix.fff.adapter.ShRentSameCommunityHouseAdapter;
import com.eltenix.fff.base.BaseHolder;
import com.eltenix.fff.bean.ViewHomeBean;
import com.eltenix.fff.util.UIHelper;
import com.eltenix.fff.view.DisableScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * description：二手房同小区房源
 */

public class ShRentSameCommunityHouseHolder extends BaseHolder {
    private ShRentSameCommunityHouseAdapter adapter;
    private DisableScrollLinearLayoutManager layoutManager;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvShowAll)
    TextView tvShowAll;

    public ShRentSameCommunityHouseHolder(Context _context) {
        super(_context);
    }

    public ShRentSameCommunityHouseHolder(Context _context, ViewGroup _parent) {
        super(_context, _parent);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_sh_rent_same_commnunity_house;
    }

    @Override
    public void onLayoutAfter() {
        // Both objects are created only once, so a repeated onLayoutAfter call reattaches the same
        // manager and adapter instead of building new ones.
        if (layoutManager == null) {
            layoutManager = new DisableScrollLinearLayoutManager(_activity);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        }
        if (adapter == null) {
            adapter = new ShRentSameCommunityHouseAdapter(_activity);
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Set by bindData, so a show-all click before any bind passes null as the community id.
     */
    private String communityId;

    @OnClick(R.id.tvShowAll)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvShowAll:
                // Any other host activity makes this click do nothing.
                if (_activity instanceof RentHouseDetailActivity) {
                    UIHelper.showRentHouse(_activity, "", communityId, "", "", "", "");
                } else if (_activity instanceof ShHouseDetailActivity) {
                    UIHelper.showErShouHouse(_activity, "", communityId, "", "", "", "");
                }
                break;
        }
    }

    public void bindData(List<ViewHomeBean.HomeHouseBean> _houses, String _communityId) {
        communityId = _communityId;
        // The preview is capped at two entries. A list of five houses sends only items 0 and 1 to
        // the adapter, while lists of zero to two are passed through as they are.
        if (_houses.size() > 2) {
            List<ViewHomeBean.HomeHouseBean> list = new ArrayList<>();
            for (int i = 0; i < 2; i++) {
                list.add(_houses.get(i));
            }
            adapter.setDataAndRefresh(list);
        } else {
            adapter.setDataAndRefresh(_houses);
        }
    }
}
