/*
 * Shows community listings through a HouseBaseAdapter. The list is either handed in by
 * refreshData(List) or, when tag is "shoucang", paged from the myCollect endpoint with
 * act=community. Here the adapter accumulates pages itself: onApiSuccess sets list to the latest
 * page only and passes it to adapter.addData. EventBus is registered from onCreate to onDestroy,
 * so a LoginEvent or a RefreshCollectEvent of type "18" clears the adapter and reloads from page
 * 1.
 */
package com.eltenix.fff.frag.houseFrag;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.eltenix.fff.activity.myself.MyCollectActivity;
import com.eltenix.fff.adapter.HouseBaseAdapter;
import com.eltenix.fff.api.ApiImpl;
import com.eltenix.fff.bean.XiaoQuHouseBean;
import com.eltenix.fff.evnet.LoginEvent;
import com.eltenix.fff.evnet.RefreshCollectEvent;
import com.eltenix.fff.util.EventBusUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class XiaoQuHouseFragment extends BaseHouseFragment {
    //数据
    private List<XiaoQuHouseBean.DataBean.ListBean> list = new ArrayList<>();


    public XiaoQuHouseFragment() {

    }

    @SuppressLint("ValidFragment")
    public XiaoQuHouseFragment(String tag) {
        super(tag);
    }

    @Override
    protected int onLayoutId() {
        return super.onLayoutId();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Matched by unregister in onDestroy.
        EventBusUtil.register(this);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    //登录
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        // Other tags ignore login; only the collect listing reloads.
        if (tag.equals("shoucang")) {
            if (adapter == null) {
                // Creates the adapter when login precedes layout; in the "shoucang" case the host
                // must be a MyCollectActivity.
                adapter = new HouseBaseAdapter((MyCollectActivity) getActivity(), "xiaoquHouse", "collect");
            }
            // Start again from the first page, dropping items and a "page" left by an earlier load.
            page = 0;
            adapter.clearDataAndRefresh();
            // The adapter is emptied first because onApiSuccess adds pages to it instead of
            // replacing its data.
            loadData();
        }
    }


    @Override
    public void onLayoutAfter() {
        // The adapter is built once and kept across later layout passes.
        if (adapter == null) {
            if (tag.equals("shoucang")) {
                adapter = new HouseBaseAdapter((MyCollectActivity) getActivity(), "xiaoquHouse", "collect");
                map.put("act", "community");
                // The first collect request sends act=community without a page entry and leaves
                // page unchanged.
                ApiImpl.getInstance().post("mobile/api/myCollect.inc.php", map, this);
            } else {
                adapter = new HouseBaseAdapter(_activity, "xiaoquHouse", false);
            }
        }
        // Runs once adapter is assigned, so the base class sees it set.
        super.onLayoutAfter();
        if (list != null) {
            // Shows any list stored by refreshData(List) before the adapter existed.
            adapter.setDataAndRefresh(list);
        }
    }

    //设置数据
    public void refreshData(List<XiaoQuHouseBean.DataBean.ListBean> list) {
        // Replaces the list and re-sets the adapter if it exists, unlike onApiSuccess, which adds
        // pages.
        this.list = list;
        if (adapter != null) {
            adapter.setDataAndRefresh(list);
        }

    }

    @Override
    public void refreshData() {
        // Returns if the adapter does not exist yet; for any tag other than "shoucang" it does
        // nothing.
        if (adapter == null) return;
        if (tag.equals("shoucang")){
            page=0;
            // list is not cleared here; the next response replaces it anyway.
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            loadData();
        }
    }

    /*
 *
 * 加载数据
 *
 * */
    @Override
    public void loadData() {
        // Each page request carries only act=community and the incremented page, e.g. page 0
        // becomes 1.
        map.clear();
        map.put("act", "community");
        map.put("page", ++page);
        ApiImpl.getInstance().post("mobile/api/myCollect.inc.php", map,this);
    }

    @Override
    public void onApiSuccess(String url, String data) {
        if (url.equals("mobile/api/myCollect.inc.php")) {
            try {
                XiaoQuHouseBean xiaoQuHouseBean = gson.fromJson(data, XiaoQuHouseBean.class);
                // list now holds only this page; the adapter keeps the running total through
                // addData.
                list = xiaoQuHouseBean.getData().getList();
                adapter.addData(list);

                // isMore == 1 keeps load-more on; any other value turns it off.
                if (xiaoQuHouseBean.getPage().getIsMore() == 1) {
                    recyclerView.setLoadingMoreEnable(true);
                } else {
                    recyclerView.setLoadingMoreEnable(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs whether parsing succeeded or threw.
                recyclerView.reset();
            }
        }
        super.onApiSuccess(url,data);
    }

    //收藏变动
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshCollectEvent event){
        // Only type "18" concerns this list.
        if ("18".equals(event.getType())){
            refreshData();
        }

    }
}
