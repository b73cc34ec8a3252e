/*
 * Shows second-hand house listings in the shared base list. When tagged "shoucang", it loads them
 * page by page from the myCollect endpoint with act=sale. Rows accumulate in list, which goes to
 * the adapter after each response; pull-to-refresh, a login event or a RefreshCollectEvent of type
 * "5" empties the list and restarts at page 1. Without that tag the rows come from setData, and
 * refresh clears them and asks recommendFragment for new data. The fragment registers with the
 * event bus in onCreate and unregisters in onDestroy.
 */
package com.eltenix.fff.frag.houseFrag;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.eltenix.fff.activity.myself.MyCollectActivity;
import com.eltenix.fff.adapter.HouseBaseAdapter;
import com.eltenix.fff.api.ApiImpl;
import com.eltenix.fff.bean.ErShouHouseBean;
import com.eltenix.fff.evnet.LoginEvent;
import com.eltenix.fff.evnet.RefreshCollectEvent;
import com.eltenix.fff.util.EventBusUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ErShouHouseFragment extends BaseHouseFragment {

    /**
     * setData replaces this with the caller's list, so later clears and appends act on that list.
     */
    private List<ErShouHouseBean.DataBean.ListBean> list = new ArrayList<>();

    public ErShouHouseFragment() {
    }

    @SuppressLint("ValidFragment")
    public ErShouHouseFragment(String tag) {
        super(tag);
    }

    @Override
    protected int onLayoutId() {
        return super.onLayoutId();
    }

    @Override
    public void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        //订阅消息
        EventBusUtil.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消订阅消息
        EventBusUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        // Only the collection screen reloads on login; the plain list ignores the event.
        if (tag.equals("shoucang")) {
            if (adapter == null) {
                // The fragment registers in onCreate, so this event may arrive before
                // onLayoutAfter has built the adapter; it is created here with the same arguments.
                adapter = new HouseBaseAdapter((MyCollectActivity) getActivity(), "ershouHouse", "collect");
            }
            list.clear();
            adapter.setDataAndRefresh(list);
            // Set to 0 because loadData pre-increments it, so the request asks for page 1.
            page = 0;
            loadData();
        }
    }

    @Override
    public void onLayoutAfter() {
        if (adapter == null) {
            if (tag.equals("shoucang")) {
                // The cast assumes the collection screen is hosted by MyCollectActivity; this
                // first request carries only act=sale, with no page key.
                adapter = new HouseBaseAdapter((MyCollectActivity) getActivity(), "ershouHouse", "collect"); //我的收藏页面
                map.put("act", "sale");
                ApiImpl.getInstance().post("mobile/api/myCollect.inc.php", map, this);
            } else {
                adapter = new HouseBaseAdapter(_activity, "ershouHouse", false);//列表页
            }
        }
        // Runs after the adapter exists, because the base method sets and notifies it.
        super.onLayoutAfter();
        if (list != null)
            adapter.setDataAndRefresh(list);
    }


    public void setData(List<ErShouHouseBean.DataBean.ListBean> list) {
        this.list = list;
        // Before the view is built the list is only stored; onLayoutAfter hands it to the adapter
        // later.
        if (adapter != null) {
            adapter.setDataAndRefresh(list);
            if (recyclerView != null) {
                recyclerView.reset();
            }
        }
    }

    @Override
    public void refreshData() {
        if (adapter == null) return;
        list.clear();
        if (tag.equals("shoucang")) {
            // Same restart as on login: page 0 becomes 1 inside loadData.
            page = 0;
            adapter.getData().clear();
            adapter.setDataAndRefresh(list);
            loadData();
        } else {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            recommendFragment.getTuiJianList();//刷新推荐字段数据
        }
    }

    @Override
    public void loadData() {
        // Cleared so no key from an earlier request remains.
        map.clear();
        map.put("act", "sale");
        // Example: after a refresh page is 0, so this sends page 1, and a following load-more
        // sends page 2.
        map.put("page", ++page);
        ApiImpl.getInstance().post("mobile/api/myCollect.inc.php", map, this);
    }

    @Override
    public void onApiSuccess(String url, String data) {
        if (url.equals("mobile/api/myCollect.inc.php")) {
            try {
                ErShouHouseBean erShouHouseBean = gson.fromJson(data, ErShouHouseBean.class);
                // Appends to the rows already shown, so a refresh must clear list first or pages
                // would repeat.
                list.addAll(erShouHouseBean.getData().getList());
                adapter.setDataAndRefresh(list);
                // An isMore of 1 enables load-more; any other value turns it off.
                if (erShouHouseBean.getPage().getIsMore() == 1) {
                    recyclerView.setLoadingMoreEnable(true);
                } else {
                    recyclerView.setLoadingMoreEnable(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs whether parsing succeeded or threw, so the refresh or load-more indicator
                // stops on both paths.
                recyclerView.reset();
            }
        }
        super.onApiSuccess(url, data);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshCollectEvent event) {
        if ("5".equals(event.getType())) {
            refreshData();
        }
    }
}
