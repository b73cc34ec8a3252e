/*
 * Shows new-house listings through a HouseBaseAdapter. The list is either handed in through
 * setData or, when tag is "shoucang", loaded page by page from the myCollect endpoint with
 * act=newhouse. In that case loadData increments the inherited page counter and posts the
 * inherited map. onApiSuccess then appends the parsed page to list, pushes list to the adapter and
 * turns load-more on or off from isMore. EventBus registration lasts from onCreate to onDestroy,
 * so LoginEvent and a RefreshCollectEvent of type "6" can restart loading from page 1.
 */
package com.eltenix.fff.frag.houseFrag;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.eltenix.fff.activity.myself.MyCollectActivity;
import com.eltenix.fff.adapter.HouseBaseAdapter;
import com.eltenix.fff.api.ApiImpl;
import com.eltenix.fff.bean.NewHouseBean;
import com.eltenix.fff.evnet.LoginEvent;
import com.eltenix.fff.evnet.RefreshCollectEvent;
import com.eltenix.fff.util.EventBusUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewHouseFragment extends BaseHouseFragment {

    //数据
    private List<NewHouseBean.DataBean.ListBean> list = new ArrayList<>();

    public NewHouseFragment() {

    }

    @SuppressLint("ValidFragment")
    public NewHouseFragment(String tag) {
        super(tag);
    }

    @Override
    protected int onLayoutId() {
        return super.onLayoutId();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unregistered in onDestroy, so both @Subscribe handlers below only run between these two
        // lifecycle calls.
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
        // Only the collect listing reloads on login; fragments with any other tag ignore the
        // event.
        if (tag.equals("shoucang")) {
            if (adapter == null) {
                // Creates the adapter if the event arrives before onLayoutAfter; in the "shoucang"
                // case the host activity must be a MyCollectActivity or this cast throws.
                adapter = new HouseBaseAdapter((MyCollectActivity)getActivity(), "newHouse", "collect");
            }
            // Start again from the first page with a cleared list and map.
            list.clear();
            adapter.setDataAndRefresh(list);
            // With page back at 0, the pre-increment in loadData requests page 1.
            page = 0;
            loadData();
        }
    }


    @Override
    public void onLayoutAfter() {
        // The adapter is built only once, so later calls reuse it and keep its data.
        if (adapter == null) {
            if (tag.equals("shoucang")) {
                adapter = new HouseBaseAdapter((MyCollectActivity) getActivity(), "newHouse", "collect");
                // The first collect request adds act to the inherited map but no page entry and
                // leaves page unchanged; its response goes through onApiSuccess like any later
                // page.
                map.put("act", "newhouse");
                ApiImpl.getInstance().post("mobile/api/myCollect.inc.php", map,this);
            } else {
                adapter = new HouseBaseAdapter(_activity, "newHouse",false);
            }
        }
        // Runs after adapter is assigned, so the base class sees a non-null adapter.
        super.onLayoutAfter();
        if (list != null) {
            // Pushes whatever list already holds, which may have come from setData before the view
            // existed.
            adapter.setDataAndRefresh(list);
        }
    }

    //设置数据
    public void setData(List<NewHouseBean.DataBean.ListBean> list) {
        // Replaces the list reference; if the adapter does not exist yet, onLayoutAfter pushes
        // this list once it does.
        this.list = list;
        if (adapter != null) {
            adapter.setDataAndRefresh(list);
            // The adapter can exist before the view (a LoginEvent creates it), so recyclerView may
            // still be null here.
            if (recyclerView!=null) recyclerView.reset();
        }

    }

    @Override
    public void refreshData() {
        // Returns before clearing anything if neither onLayoutAfter nor a LoginEvent has created
        // the adapter yet.
        if (adapter == null) return;
        list.clear();
        if (tag.equals("shoucang")){
            page=0;
            // Both list and the adapter's data are emptied, so the screen is blank until the
            // reload arrives.
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            loadData();
        }else{
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            // Outside the collect tab nothing is loaded here; the inherited recommendFragment's
            // getTuiJianList is called instead.
            recommendFragment.getTuiJianList();
        }

    }

    /*
    *
    * 加载数据
    *
    * */
    @Override
    public void loadData() {
        // Clearing map first means each page request carries only act and page, not keys from an
        // earlier request.
        map.clear();
        map.put("act", "newhouse");
        // Pre-increment: page advances before the request, and goes back if that request fails.
        map.put("page", ++page);
        ApiImpl.getInstance().post("mobile/api/myCollect.inc.php", map,this);
    }

    @Override
    public void onApiSuccess(String url, String data) {
        // Only the collect endpoint is parsed here; every response still reaches
        // super.onApiSuccess below.
        if (url.equals("mobile/api/myCollect.inc.php")){
            try{
                NewHouseBean newHouseBean = gson.fromJson(data, NewHouseBean.class);
                // Appends, so list grows page by page; a null data or list throws and is caught
                // below.
                list.addAll(newHouseBean.getData().getList());
                adapter.setDataAndRefresh(list);

                // isMore == 1 keeps load-more on; any other value turns it off.
                if (newHouseBean.getPage().getIsMore()==1){
                    recyclerView.setLoadingMoreEnable(true);
                }else{
                    recyclerView.setLoadingMoreEnable(false);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            finally {
                // Runs whether parsing succeeded or threw.
                recyclerView.reset();
            }
        }

        super.onApiSuccess(url,data);
    }

    //收藏变动
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshCollectEvent event){
        // Only type "6" concerns this list; "7" and "18" are handled by the rent and community
        // fragments.
        if ("6".equals(event.getType())){
            refreshData();
        }

    }
}
