/*
 * Runs the home screen: a pull-to-refresh list with a header, fed by a home index request. On
 * layout it first renders the last response saved in preferences. It then requests fresh data for
 * the stored location or, if there is none, with empty area and coordinates. A successful reply is
 * cached and rendered when its switchover value is "0"; otherwise a dialog offers to switch to a
 * fixed city. Location and city-selection events from the event bus trigger a new request whenever
 * the area name changes.
 */
package com.eltenix.fff.frag;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.eltenix.fff.R;
import com.eltenix.fff.adapter.HomeAdapter;
import com.eltenix.fff.api.ApiImpl;
import com.eltenix.fff.base.HeaderAndFooterWrapper;
import com.eltenix.fff.bean.CityBean;
import com.eltenix.fff.bean.HomeDataBean;
import com.eltenix.fff.bean.ViewHomeBean;
import com.eltenix.fff.evnet.SelectCityEvent;
import com.eltenix.fff.evnet.UserLocationEvent;
import com.eltenix.fff.holder.HomeHeaderHolder;
import com.eltenix.fff.holder.HomeSearchHolder;
import com.eltenix.fff.util.EventBusUtil;
import com.eltenix.fff.util.GsonUtil;
import com.eltenix.fff.util.SpHelper;
import com.eltenix.fff.util.SpUtil;
import com.eltenix.fff.util.TDevice;
import com.eltenix.fff.view.ConfirmDialog;
import com.eltenix.fff.view.XRecyclerView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment{

    /**
     * City sent with each home request. Null means the request goes out with empty area and
     * coordinates.
     */
    private CityBean cityBean;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    private HomeHeaderHolder holder;
    private HeaderAndFooterWrapper wrapper;
    private HomeAdapter adapter;
    private ViewHomeBean viewHomeBean;
    /**
     * City taken from device location, either the stored one or a UserLocationEvent. City picks
     * made through SelectCityEvent do not change it.
     */
    private CityBean userCityBean;
    @BindView(R.id.flSearchContent)
    FrameLayout flSearchContent;

    @Override
    protected int onLayoutId() {
        return R.layout.frag_home;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        TDevice.hideSoftKeyboard(getRootView());
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // Created before layout so onLayoutAfter can fill it from the cached response.
        viewHomeBean = ViewHomeBean.createHomeViewBean();
    }

    @Override
    protected String getTitle() {
        return "首页";
    }

    @Override
    public void onLayoutAfter() {
        adapter = new HomeAdapter(_activity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(_activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);
        holder = new HomeHeaderHolder(_activity);

        HomeSearchHolder searchHolder = new HomeSearchHolder(_activity,flSearchContent);
        searchHolder.setRecyclerView(recyclerView,holder.getRoot());

        // The wrapper places the header view ahead of the adapter's rows, so the list displays the
        // wrapper rather than the adapter.
        wrapper = new HeaderAndFooterWrapper<>(adapter);
        wrapper.addHeaderView(holder.getRoot());
        recyclerView.setAdapter(wrapper);
        recyclerView.setLoadingMoreEnable(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

                // A refresh repeats the request for whatever city is current.
                if (cityBean == null){
                    ApiImpl.getInstance().homeIndex("","","","",HomeFragment.this);
                }else {
                    ApiImpl.getInstance().homeIndex(cityBean.getAreaid(),
                            cityBean.getAreaname(),
                            cityBean.getLat(),
                            cityBean.getLng(),
                            HomeFragment.this);
                }

            }

            @Override
            public void onLoadMore() {

            }
        });

        // Cached JSON from the last accepted response is rendered at once, before the network
        // reply arrives. A value that yields no data leaves the list empty.
        String homeDataStr = SpUtil.getProperty(SpHelper.getSaveData(),"homeData","");
        if (!TextUtils.isEmpty(homeDataStr)){
            HomeDataBean homeDataBean = GsonUtil.toBean(homeDataStr,HomeDataBean.class);
            if (homeDataBean != null &&
                    homeDataBean.getData() != null){
                SpUtil.setProperty(SpHelper.getSaveData(),"homeData",homeDataStr);
                HomeDataBean.convertViewHomeBean(homeDataBean.getData(),viewHomeBean);
                holder.bindData(viewHomeBean.getHeaderBean());
                adapter.setDataAndRefresh(viewHomeBean.getData());
            }

        }



        wrapper.notifyDataSetChanged();




        // A stored location that parses sets both cityBean and userCityBean. Otherwise the request
        // is sent with empty strings.
        String localLocation = SpUtil.getProperty(SpHelper.getSaveData(),"userLocation","");
        if (!TextUtils.isEmpty(localLocation)){
            CityBean cityBean = GsonUtil.toBean(localLocation,CityBean.class);
            if (cityBean != null){
                this.cityBean = cityBean;
                this.userCityBean = cityBean;
                ApiImpl.getInstance().homeIndex(cityBean.getAreaid(),
                        cityBean.getAreaname(),
                        cityBean.getLat(),
                        cityBean.getLng(),
                        this);
            }else {
                ApiImpl.getInstance().homeIndex("","","","",this);
            }

        }else {
            ApiImpl.getInstance().homeIndex("","","","",this);
        }
    }

    @Override
    public void onApiFailure(String action, String code, String info, Exception e) {
        super.onApiFailure(action, code, info, e);
        // The list is reset on failure just as on success, so a refresh ends either way.
        recyclerView.reset();
    }

    @Override
    public void onApiSuccess(String action, String result) {
        super.onApiSuccess(action, result);
        recyclerView.reset();
        // Only the home index action is handled here. Other actions stop after the base class
        // handling.
        if ("mobile/api/index.inc.php".equals(action)){
            HomeDataBean homeDataBean = GsonUtil.toBean(result,HomeDataBean.class);
            if (homeDataBean != null &&
                    homeDataBean.getData() != null){


                // Only a switchover of "0" is rendered. Any other value, null included, keeps the
                // old content and shows the switch dialog.
                if ("0".equals(homeDataBean.getData().getSwitchover())){
                    // Backfills the area id when the current city is the located one, it has no
                    // area id, and the reply carries one. The id is written into the city and
                    // saved, so later starts send it. After a located start both fields hold the
                    // same object.
                    if (userCityBean != null &&
                            userCityBean.equals(cityBean) &&
                            TextUtils.isEmpty(cityBean.getAreaid()) &&
                            !TextUtils.isEmpty(homeDataBean.getData().getAreaid())){


                        cityBean.setAreaid(homeDataBean.getData().getAreaid());
                        SpUtil.setProperty(SpHelper.getSaveData(),"userLocation",GsonUtil.toGsonString(cityBean));
                    }
                    // The raw reply is stored so the next onLayoutAfter can show it before its own
                    // request returns.
                    SpUtil.setProperty(SpHelper.getSaveData(),"homeData",result);
                    HomeDataBean.convertViewHomeBean(homeDataBean.getData(),viewHomeBean);
                    holder.bindData(viewHomeBean.getHeaderBean());
                    adapter.setDataAndRefresh(viewHomeBean.getData());

                    wrapper.notifyDataSetChanged();
                }else {
                    new ConfirmDialog(_activity)
                            .render("该地区暂时没有相关数据，是否切换到三亚市？","是", new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {

                                    // Confirming replaces the current city with a fixed name and
                                    // id, announces it and requests that city. If the announcement
                                    // reaches this fragment's SelectCityEvent handler, the names
                                    // already match and no second request is sent.
                                    cityBean = new CityBean();
                                    cityBean.setAreaname("三亚");
                                    cityBean.setAreaid("267");
                                    SelectCityEvent.getInstance().send(cityBean);
                                    ApiImpl.getInstance()
                                            .homeIndex("267", "三亚","","",HomeFragment.this);
                                }
                            }).setCancelableWithBtnDismiss(true)
                            .setSingleBtn().show();
                }

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserLocationEvent event) {
        CityBean bean = event.getCityBean();
        if (cityBean == null ||
                !bean.getAreaname().equals(cityBean.getAreaname())){
            cityBean = bean;
            userCityBean = bean;
            ApiImpl.getInstance().homeIndex(cityBean.getAreaid(),
                    cityBean.getAreaname(),
                    cityBean.getLat(),
                    cityBean.getLng(),this);

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectCityEvent event){
        CityBean bean = event.getBean();
        if (cityBean == null ||
                !bean.getAreaname().equals(cityBean.getAreaname())){
            cityBean = bean;
            ApiImpl.getInstance().homeIndex(cityBean.getAreaid(),
                    cityBean.getAreaname(),
                    cityBean.getLat(),
                    cityBean.getLng(),this);
        }
    }
}
