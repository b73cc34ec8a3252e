/*
 * Lists either distribution items or viewing-group items in one list, chosen by the "tag" intent
 * extra. "fenxiao" selects the fenxiao endpoint; any other value selects groupIndex with moduleid
 * 15. Pull-to-refresh restarts at page 1 and empties the adapter, and load-more requests the next
 * page. Each success appends the returned items and turns load-more on or off from the page's
 * isMore flag. page and map hold the paging state, which refresh, load-more, failures and a
 * RecommendSuccessEvent all change; the activity is on the event bus from onCreate to onDestroy so
 * the event can reload the list.
 */
package com.eltenix.fff.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.eltenix.fff.R;
import com.eltenix.fff.adapter.HouseBaseAdapter;
import com.eltenix.fff.api.ApiImpl;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.bean.FenXiaoBean;
import com.eltenix.fff.bean.KanFangTuanBean;
import com.eltenix.fff.evnet.RecommendSuccessEvent;
import com.eltenix.fff.util.EventBusUtil;
import com.eltenix.fff.view.TitleView;
import com.eltenix.fff.view.XRecyclerView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FenXiaoActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.total)
    TextView total;
    /**
     * Created once; its mode string follows the same tag choice as the endpoints.
     */
    protected HouseBaseAdapter adapter;
    /**
     * Page of the latest request: 1 after a refresh, raised before each load-more, and stepped
     * back by one on failure.
     */
    private  int page=1;
    /**
     * Parameters shared by every request; they are cleared and refilled before each call so one
     * request's values do not carry into the next.
     */
    Map<String, Object> map = new HashMap<>();
    @Override
    protected int onLayoutId() {
        return R.layout.activity_fenxiao_and_kanfang;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        final String tag=getIntentStr("tag");
        if (adapter==null){
            if (tag.equals("fenxiao")){
                adapter=new HouseBaseAdapter(this,"fenxiao",false);
            }else {
                adapter=new HouseBaseAdapter(this,"kanfangtuan",false);
            }
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(_activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        // Load-more stays off until a response reports isMore == 1.
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // The list is emptied first because onApiSuccess appends, so page 1 replaces the
                // old items instead of following them.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                map.clear();
                map.put("page", page);
                if (tag.equals("fenxiao")){
                    ApiImpl.getInstance().post("mobile/api/fenxiao.inc.php", map, FenXiaoActivity.this);
                }else {
                    map.put("moduleid", 15);
                    ApiImpl.getInstance().post("mobile/api/groupIndex.inc.php", map, FenXiaoActivity.this);
                }

            }

            @Override
            public void onLoadMore() {
                // Raised before the request; if it fails, onApiFailure lowers it again, so a
                // failed page 3 returns page to 2.
                page+=1;
                map.clear();
                map.put("page", page);
                if (tag.equals("fenxiao")){
                    ApiImpl.getInstance().post("mobile/api/fenxiao.inc.php", map, FenXiaoActivity.this);
                }else {
                    map.put("moduleid", 15);
                    ApiImpl.getInstance().post("mobile/api/groupIndex.inc.php", map, FenXiaoActivity.this);
                }
            }
        });
        if (tag.equals("fenxiao")){
            title.setTitle("分销", true, false);
            // The first load sends no page parameter: the fenxiao call passes no map, and the
            // group call passes only moduleid.
            ApiImpl.getInstance().post("mobile/api/fenxiao.inc.php", null, this);
        }else {
            title.setTitle("看房团", true, false);
            map.put("moduleid", 15);
            ApiImpl.getInstance().post("mobile/api/groupIndex.inc.php", map, this);
        }
    }

    @Override
    public void onApiFailure(String url, String errorNo, String errorTips, Exception e) {
        super.onApiFailure(url, errorNo, errorTips, e);
        // A failed load-more goes back to the page shown, and the list can be pulled again.
        recyclerView.reset();
        if (page > 1) page -= 1;
    }

    @Override
    public void onApiSuccess(String url, String data) {
        if (url.equals("mobile/api/fenxiao.inc.php")){
            recyclerView.reset();
            FenXiaoBean bean= new Gson().fromJson(data,FenXiaoBean.class);
            // Any isMore value other than 1 turns load-more off, so the last page stops further
            // requests.
            if (bean.getPage().getIsMore()==1){
                recyclerView.setLoadingMoreEnable(true);//是否可以加载更多
            }else {
                recyclerView.setLoadingMoreEnable(false);
            }
            // addData appends, so keeping the list correct depends on the clear done before each
            // page-1 request.
            adapter.addData(bean.getData().getItem());
            adapter.notifyDataSetChanged();
        }else if (url.equals("mobile/api/groupIndex.inc.php")){
            recyclerView.reset();
            KanFangTuanBean bean=new Gson().fromJson(data,KanFangTuanBean.class);
            total.setVisibility(View.VISIBLE);
            // Shows totalRow from the page info; only this list makes the total header visible.
            total.setText("当前城市共有"+bean.getPage().getTotalRow()+"个进行中的看房活动");
            if (bean.getPage().getIsMore()==1){
                recyclerView.setLoadingMoreEnable(true);
            }else {
                recyclerView.setLoadingMoreEnable(false);
            }
            adapter.addData(bean.getData().getList());
            adapter.notifyDataSetChanged();
        }
        // Base handling runs after the list has been updated.
        super.onApiSuccess(url, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RecommendSuccessEvent event) {
        String  tag=getIntentStr("tag");
        page=1;
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        map.clear();
        map.put("page",page);
        if (tag.equals("fenxiao")){
            ApiImpl.getInstance().post("mobile/api/fenxiao.inc.php", null, this);
        }else {
            map.put("moduleid",15);
            ApiImpl.getInstance().post("mobile/api/groupIndex.inc.php", map, this);
        }

    }
}
