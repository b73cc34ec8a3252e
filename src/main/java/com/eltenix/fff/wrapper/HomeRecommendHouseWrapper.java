/*
 * Shows a home-page block of recommended houses with two tabs, second-hand and rental, over one
 * inner RecyclerView. onLayoutAfter builds the inner list once per wrapper. bindData reads the tab
 * choice stored on the bound ViewHomeBean.ListData and gives the matching list to the adapter.
 * onClick switches tabs or opens the full listing. The chosen tab lives on the data item rather
 * than in the views, so a recycled wrapper that rebinds the same item shows the same tab, and the
 * more-button opens the matching list. The inner list's height is one fixed row height times the
 * house count, capped at six rows.
 */
package com.eltenix.fff.wrapper;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltenix.fff.R;
import com.eltenix.fff.adapter.HomeItemRecommendHouseAdapter;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.base.BaseRecyclerViewWrapper;
import com.eltenix.fff.bean.CityBean;
import com.eltenix.fff.bean.ViewHomeBean;
import com.eltenix.fff.evnet.SelectCityEvent;
import com.eltenix.fff.util.GsonUtil;
import com.eltenix.fff.util.SpHelper;
import com.eltenix.fff.util.SpUtil;
import com.eltenix.fff.util.TDevice;
import com.eltenix.fff.util.UIHelper;
import com.eltenix.fff.view.ColorDividerItemDecoration;
import com.eltenix.fff.view.DisableScrollLinearLayoutManager;

import java.util.List;

/**
 * 首页推荐房源（二手房/租房）子项
 */
public class HomeRecommendHouseWrapper extends BaseRecyclerViewWrapper<ViewHomeBean.ListData> {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvShHouse)
    TextView tvShHouse;
    @BindView(R.id.tvRentHouse)
    TextView tvRentHouse;
    @BindView(R.id.llShowMore)
    FrameLayout llShowMore;

    /**
     * The item last passed to bindData; onClick reads and writes its tab flag, so bindData must
     * run before any click is handled.
     */
    private ViewHomeBean.ListData item;
    /**
     * Created lazily and kept, so repeated onLayoutAfter calls reuse the same manager and adapter
     * instead of replacing them.
     */
    private DisableScrollLinearLayoutManager layoutManager;
    private HomeItemRecommendHouseAdapter itemAdapter;
    /**
     * Zero means not yet set; onLayoutAfter fills it on the first pass and keeps it afterwards.
     */
    private int dividerColor;
    /**
     * Taken from TDevice.dpToPixel(105f); every list height is a multiple of it, and while it is
     * zero no resizing happens.
     */
    private int itemViewHeight;//列表子项的高度

    public HomeRecommendHouseWrapper(BaseActivity context) {
        super(context);
    }

    public HomeRecommendHouseWrapper(BaseActivity context, ViewGroup itemView) {
        super(context, itemView);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_home_recommend_house;
    }

    @Override
    protected void onLayoutAfter() {
        if (layoutManager == null) {
            layoutManager = new DisableScrollLinearLayoutManager(_activity);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        }

        if (itemAdapter == null) {
            itemAdapter = new HomeItemRecommendHouseAdapter(_activity);
        }
        if (dividerColor == 0) {
            dividerColor = Color.parseColor("#E8E8E8");
        }
        // Recomputed on every layout pass; bindData and onClick only resize the list when this is
        // positive.
        itemViewHeight = (int) TDevice.dpToPixel(105f);
        recyclerView.setLayoutManager(layoutManager);
        // Each divider is drawn in dividerColor, which no longer changes after the first layout
        // pass.
        recyclerView.addItemDecoration(new ColorDividerItemDecoration(dividerColor));
        recyclerView.setAdapter(itemAdapter);

        // Second-hand is the default highlighted tab until bindData applies the item's stored
        // choice.
        tvShHouse.setSelected(true);
        tvRentHouse.setSelected(false);
    }

    /**
     * Tab clicks store the choice on item, resize the list and swap the adapter data; the
     * more-button opens the full list for whichever tab is stored.
     */
    @Override
    @OnClick({R.id.llShowMore, R.id.tvShHouse, R.id.tvRentHouse})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvShHouse:
                tvShHouse.setSelected(true);
                tvRentHouse.setSelected(false);
                // Stored on the item so a later bindData and the more-button both see this tab.
                item.setRecommendRentHouse(false);

                // An empty list leaves the current height alone, so switching to an empty tab
                // keeps the other tab's height. Example: if itemViewHeight is 315, four houses
                // give 1260 and eight are capped at 6 × 315 = 1890.
                if (itemViewHeight > 0 && item.getRecommendShHouseBeans().size() > 0) {
                    //调整列表高度
                    if (item.getRecommendShHouseBeans().size() < 6) {
                        // Layout params are replaced only when the height differs, which avoids
                        // requesting a layout that would change nothing.
                        if (recyclerView.getLayoutParams().height != item.getRecommendShHouseBeans().size() * itemViewHeight) {
                            recyclerView.setLayoutParams(new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    item.getRecommendShHouseBeans().size() * itemViewHeight));
                        }
                    } else {
                        if (recyclerView.getLayoutParams().height != 6 * itemViewHeight) {
                            recyclerView.setLayoutParams(new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    6 * itemViewHeight));
                        }
                    }
                }

                // The adapter receives the list whether or not the height was changed above.
                itemAdapter.setDataAndRefresh(item.getRecommendShHouseBeans());
                break;
            case R.id.tvRentHouse:
                tvShHouse.setSelected(false);
                tvRentHouse.setSelected(true);
                item.setRecommendRentHouse(true);

                // Same sizing rule as the second-hand tab, applied to the rental list.
                if (itemViewHeight > 0 && item.getRecommendRentHouseBeans().size() > 0) {
                    //调整列表高度
                    if (item.getRecommendRentHouseBeans().size() < 6) {
                        if (recyclerView.getLayoutParams().height != item.getRecommendRentHouseBeans().size() * itemViewHeight) {
                            recyclerView.setLayoutParams(new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    item.getRecommendRentHouseBeans().size() * itemViewHeight));
                        }
                    } else {
                        if (recyclerView.getLayoutParams().height != 6 * itemViewHeight) {
                            recyclerView.setLayoutParams(new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    6 * itemViewHeight));
                        }
                    }
                }

                itemAdapter.setDataAndRefresh(item.getRecommendRentHouseBeans());
                break;
            // The city held by SelectCityEvent is tried first; the location saved in preferences
            // is read only when that city is null.
            case R.id.llShowMore:
                //跳转到全部二手房或租房列表
                CityBean cityBean = SelectCityEvent.getInstance().getBean();
                if (cityBean != null) {
                    // The break inside this branch ends the switch after navigating. If the area
                    // id is empty, execution drops to the no-area navigation below without reading
                    // the saved location.
                    if (!TextUtils.isEmpty(cityBean.getAreaid())) {
                        if (item.isRecommendRentHouse()) {
                            UIHelper.showRentHouse(_activity, null, "", cityBean.getAreaid(),
                                    cityBean.getAreaname(), cityBean.getLat(), cityBean.getLng());
                        } else {
                            UIHelper.showErShouHouse(_activity, null, "", cityBean.getAreaid(),
                                    cityBean.getAreaname(), cityBean.getLat(), cityBean.getLng());
                        }
                        break;
                    }
                } else {
                    // The saved location is JSON stored under the key userLocation; an empty
                    // result skips parsing.
                    String localStr = SpUtil.getProperty(SpHelper.getSaveData(),"userLocation","");
                    if (!TextUtils.isEmpty(localStr)) {
                        // A null parse result or an empty area id falls through to the no-area
                        // navigation below.
                        CityBean saveCityBean = GsonUtil.toBean(localStr,CityBean.class);
                        if (saveCityBean != null) {
                            if (!TextUtils.isEmpty(saveCityBean.getAreaid())) {
                                if (item.isRecommendRentHouse()) {
                                    UIHelper.showRentHouse(_activity, null, "", saveCityBean.getAreaid(),
                                            saveCityBean.getAreaname(), saveCityBean.getLat(), saveCityBean.getLng());
                                } else {
                                    UIHelper.showErShouHouse(_activity, null, "", saveCityBean.getAreaid(),
                                            saveCityBean.getAreaname(), saveCityBean.getLat(), saveCityBean.getLng());
                                }
                                // Leaves the switch so the no-area navigation below is skipped.
                                break;
                            }
                        }
                    }
                }
                //没有可用的城市信息时，不带区域参数跳转
                if (item.isRecommendRentHouse()) {
                    UIHelper.showRentHouse(_activity, null, "", "", "", "", "");
                } else {
                    UIHelper.showErShouHouse(_activity, null, "", "", "", "", "");
                }
                break;
        }
    }

    @Override
    public void bindData(int position) {
        // Kept in the field so later clicks act on this item.
        item = getItem(position);
        List<ViewHomeBean.HomeHouseBean> houseBeans;
        // The stored flag picks both the highlighted tab and the list shown, restoring a tab that
        // was chosen before the view was recycled.
        if (item.isRecommendRentHouse()) {
            tvShHouse.setSelected(false);
            tvRentHouse.setSelected(true);
            houseBeans = item.getRecommendRentHouseBeans();
        } else {
            tvShHouse.setSelected(true);
            tvRentHouse.setSelected(false);
            houseBeans = item.getRecommendShHouseBeans();
        }
        // Height is set whenever it differs from the one the shown list needs, so a rebind with
        // another house count resizes the list. An empty list keeps the current height.
        if (itemViewHeight > 0 && recyclerView.getLayoutParams().height != Math.min(houseBeans.size(), 6) * itemViewHeight && houseBeans.size() > 0) {
            // Example: with itemViewHeight 315 and three houses the target is 945; a later rebind
            // with ten houses changes it to 1890.
            if (houseBeans.size() < 6) {
                recyclerView.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        houseBeans.size() * itemViewHeight));
            } else {
                recyclerView.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        6 * itemViewHeight));
            }
        }
        itemAdapter.setDataAndRefresh(houseBeans);
    }

}
