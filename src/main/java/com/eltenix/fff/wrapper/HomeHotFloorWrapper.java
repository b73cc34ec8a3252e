/*
 * Shows the home-page hot buildings block as a horizontal nested list, plus a "show more" button.
 * The adapter and layout manager are built once in onLayoutAfter, and bindData pushes each item's
 * hot-building beans into that adapter. "Show more" opens the new-house list for a city resolved
 * from the current selection, else from the saved location, else with no city.
 */
package com.eltenix.fff.wrapper;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltenix.fff.R;
import com.eltenix.fff.adapter.HomeItemHotFloorAdapter;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.base.BaseRecyclerViewWrapper;
import com.eltenix.fff.bean.CityBean;
import com.eltenix.fff.bean.ViewHomeBean;
import com.eltenix.fff.evnet.SelectCityEvent;
import com.eltenix.fff.util.GsonUtil;
import com.eltenix.fff.util.SpHelper;
import com.eltenix.fff.util.SpUtil;
import com.eltenix.fff.util.UIHelper;

import java.util.ArrayList;

public class HomeHotFloorWrapper extends BaseRecyclerViewWrapper<ViewHomeBean.ListData> {
    @BindView(R.id.tvShowMore)
    TextView tvShowMore;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private LinearLayoutManager layoutManager;
    private HomeItemHotFloorAdapter itemAdapter;

    public HomeHotFloorWrapper(BaseActivity mActivity) {
        super(mActivity);
    }

    public HomeHotFloorWrapper(BaseActivity mActivity, ViewGroup mParentView) {
        super(mActivity, mParentView);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_home_hot_floor;
    }

    @Override
    @OnClick(R.id.tvShowMore)
    public void onClick(View v) {
        // Resolution order: first the city held by SelectCityEvent; only when that is null, the
        // JSON stored under "userLocation". If a selected city exists but its area id is empty,
        // the saved location is not consulted.
        switch (v.getId()) {
            case R.id.tvShowMore:
                CityBean cityBean = SelectCityEvent.getInstance().getBean();
                if (cityBean != null) {
                    if (!TextUtils.isEmpty(cityBean.getAreaid())) {
                        UIHelper.showNewHouse(_activity, "", cityBean.getAreaid(), cityBean.getAreaname(), cityBean.getLat(), cityBean.getLng());
                        // break leaves the switch, skipping the no-city fallback below.
                        break;
                    }
                } else {
                    String location = SpUtil.getProperty(SpHelper.getSaveData(), "userLocation", "");
                    if (!TextUtils.isEmpty(location)) {
                        // Parses the saved JSON back into a CityBean; a null result falls through
                        // to the fallback.
                        CityBean saveBean = GsonUtil.toBean(location, CityBean.class);
                        if (saveBean != null) {
                            if (!TextUtils.isEmpty(saveBean.getAreaid())) {
                                UIHelper.showNewHouse(_activity, "", saveBean.getAreaid(), saveBean.getAreaname(), saveBean.getLat(), saveBean.getLng());
                                break;
                            }
                        }
                    }
                }

                // Fallback when no area id was found: every filter argument is an empty string.
                UIHelper.showNewHouse(_activity, "", "", "", "", "");
                break;
        }
    }

    @Override
    protected void onLayoutAfter() {
        if(layoutManager == null){
            layoutManager = new LinearLayoutManager(_activity);
            // Horizontal orientation makes the hot buildings scroll sideways.
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        }

        if(itemAdapter == null){
            itemAdapter = new HomeItemHotFloorAdapter(_activity);
        }

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(itemAdapter);
    }

    @Override
    public void bindData(int position) {
        ViewHomeBean.ListData item = getItem(position);
        ArrayList<ViewHomeBean.FloorBean> hotFloorBeans = item.getHotFloorBeans();
        // Replaces the adapter's data with this item's list and refreshes it.
        itemAdapter.setDataAndRefresh(hotFloorBeans);
    }
}
