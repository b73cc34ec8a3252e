/*
 * Lists the user's own second-hand or rental houses for one status, as one page of
 * BaseHouseManageActivity. Arguments read in onLayoutBefore fix the type, mid and status and build
 * the adapter, and onLayoutAfter wires the pull-to-refresh list. refreshList resets to page 1 and
 * posts to userSale, and load-more posts the next page. onApiSuccess parses the response by type,
 * appends rows, toggles load-more and writes the three status counts into the host activity's tab
 * titles. A refresh asked for while the fragment is hidden is deferred through isRefresh and runs
 * when it becomes visible; login and publish events also trigger refreshes.
 */
package com.eltenix.fff.frag.houseFrag;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.eltenix.fff.R;
import com.eltenix.fff.activity.houseManage.BaseHouseManageActivity;
import com.eltenix.fff.adapter.HouseBaseAdapter;
import com.eltenix.fff.api.ApiImpl;
import com.eltenix.fff.bean.ErShouHouseBean;
import com.eltenix.fff.bean.RentHouseBean;
import com.eltenix.fff.evnet.LoginEvent;
import com.eltenix.fff.evnet.ReleaseRentHouseSuccess;
import com.eltenix.fff.evnet.ReleaseShHouseSuccess;
import com.eltenix.fff.frag.BaseFragment;
import com.eltenix.fff.util.EventBusUtil;
import com.eltenix.fff.view.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HouseManageFragment extends BaseFragment {
    /**
     * page is the last page requested; mid and status come from the arguments and go into every
     * request.
     */
    private int page = 1, mid, status;
    private String type, table;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    private Map<String, Object> map = new HashMap<>();
    protected HouseBaseAdapter adapter;
    private BaseHouseManageActivity activity;
    private LinearLayoutManager layoutManager;
    /**
     * Only the list matching type is filled; the other stays empty.
     */
    List<ErShouHouseBean.DataBean.ListBean> ershouLists = new ArrayList<>();
    List<RentHouseBean.DataBean.ListBean> rentLists = new ArrayList<>();
    public boolean isAllCheck;
    /**
     * isVisible mirrors the last visibility callback; isRefresh records a refresh requested while
     * hidden.
     */
    private boolean isVisible,isRefresh;

    @Override
    protected int onLayoutId() {
        return R.layout.fragment_hoser_manage;
    }

    @Override
    public void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        EventBusUtil.register(this);//订阅消息
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);//取消订阅消息

    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // The cast assumes the host is a BaseHouseManageActivity, whose tab titles and indicator
        // onApiSuccess updates.
        activity = (BaseHouseManageActivity) getActivity();


        // The fragment must be created with arguments holding these keys; a missing int reads as
        // 0, and type must be present because it is compared with equals later.
        type = getArguments().getString("type");
        table = getArguments().getString("table");
        mid = getArguments().getInt("mid");
        status = getArguments().getInt("status");
        adapter = new HouseBaseAdapter(activity, type, "manage", status);
    }

    /**
     * 设置fragment 可见状态加载数据
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        this.isVisible=isVisible;
        // Loads when the fragment becomes visible and either its list for the current type is
        // still empty or a refresh was deferred; for example, an ershouHouse page that already has
        // rows and no pending refresh does nothing.
        if (isVisible&&((ershouLists.size() == 0&&type.equals("ershouHouse")) || (rentLists.size() == 0&&type.equals("rentHouse"))||isRefresh)) {
            // 可见，但是并没有加载过,刷新数据
           refreshList();
           // Cleared after refreshList, which saw isVisible true and actually posted.
           isRefresh=false;
        }
    }

    public HouseBaseAdapter getAdapter() {
        return adapter;
    }

    public void refreshList() {
        // While hidden, only mark the refresh as pending; the next visible callback runs it.
        if (!isVisible){
            isRefresh=true;
        }else {
            // Page 1 and a cleared list mean the response replaces what was shown, rather than
            // appending to it.
            page = 1;
            switch (type) {
                case "ershouHouse":
                    ershouLists.clear();
                    break;
                case "rentHouse":
                    rentLists.clear();
                    break;
            }
            map.clear();
            map.put("mid", mid);
            map.put("status", status);
            map.put("page", page);
            ApiImpl.getInstance().post("mobile/api/userSale.inc.php", map, this);
        }
    }


    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(_activity);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
        }
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refreshList();
            }

            @Override
            public void onLoadMore() {
                // Advanced before the post; onApiFailure steps it back if this request fails.
                page++;
                map.clear();
                map.put("mid", mid);
                map.put("status", status);
                map.put("page", page);
                ApiImpl.getInstance().post("mobile/api/userSale.inc.php", map, HouseManageFragment.this);
            }
        });
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onApiFailure(String url, String errorNo, String errorTips, Exception e) {
        super.onApiFailure(url, errorNo, errorTips, e);
        // A failed load-more goes back to the page shown, and the list can be pulled again.
        recyclerView.reset();
        // Example: load-more moved page from 1 to 2 and failed, so page returns to 1.
        if (page > 1) page -= 1;
    }

    @Override
    public void onApiSuccess(String url, String data) {
        if (url.equals("mobile/api/userSale.inc.php")) {
            // Reset before parsing, so the indicator stops even if the parsing below throws.
            recyclerView.reset();
            switch (type) {
                case "ershouHouse":
                    ErShouHouseBean erShouHouseBean = gson.fromJson(data, ErShouHouseBean.class);
                    ershouLists.addAll(erShouHouseBean.getData().getList());
                    // The adapter receives the whole growing list each time, not just the new
                    // page.
                    adapter.setDataAndRefresh(ershouLists);
                    adapter.notifyDataSetChanged();
                    if (erShouHouseBean.getPage().getIsMore() == 1) {
                        recyclerView.setLoadingMoreEnable(true);
                    } else {
                        recyclerView.setLoadingMoreEnable(false);
                    }
                    // Tab titles carry the counts num1, num2 and num3 in that order; for example,
                    // num2 of 4 makes the second title 审核中(4).
                    activity.mTitile.set(0,"已发布" + "(" + erShouHouseBean.getData().getNum1() + ")");
                    activity.mTitile.set(1,"审核中" + "(" + erShouHouseBean.getData().getNum2() + ")");
                    activity.mTitile.set(2,"已下架" + "(" + erShouHouseBean.getData().getNum3() + ")");
                    break;
                case "rentHouse":
                    RentHouseBean rentHouseBean = gson.fromJson(data, RentHouseBean.class);
                    rentLists.addAll(rentHouseBean.getData().getList());
                    adapter.setDataAndRefresh(rentLists);
                    adapter.notifyDataSetChanged();
                    if (rentHouseBean.getPage().getIsMore() == 1) {
                        recyclerView.setLoadingMoreEnable(true);
                    } else {
                        recyclerView.setLoadingMoreEnable(false);
                    }
                    activity.mTitile.set(0,"已发布" + "(" + rentHouseBean.getData().getNum1() + ")");
                    activity.mTitile.set(1,"审核中" + "(" + rentHouseBean.getData().getNum2() + ")");
                    activity.mTitile.set(2,"已下架" + "(" + rentHouseBean.getData().getNum3() + ")");
                    break;
            }
                // The indicator is redrawn from the updated titles, then the current tab is
                // highlighted again.
                activity.viewpagerIndicator.setTabsItemTitles(activity.mTitile);
                activity.viewpagerIndicator.setLineWidth(90);
                activity.viewpagerIndicator.highLightTextView(activity.viewpager.getCurrentItem());

        }
        super.onApiSuccess(url, data);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        // Login refreshes every page whatever its type; hidden pages defer the refresh.
        refreshList();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReleaseRentHouseSuccess event) {
        // Only rental pages reload after a rental is published; the second-hand handler below
        // mirrors this for its own type.
        if("rentHouse".equals(type)){
          refreshList();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReleaseShHouseSuccess event) {
        if("ershouHouse".equals(type)){
            refreshList();
        }
    }

}
