/*
 * Shows three child listing fragments in a ViewPager under indicator tabs and fills all three from
 * one recommendation request. The request is sent to one endpoint with areaid, city, lat and lng,
 * taken from the saved user location when the page first appears empty, or from a
 * UserLocationEvent or a SelectCityEvent. onApiSuccess splits the reply into three lists and hands
 * each to its child; onApiFailure hands over the lists already held. The fragment listens for bus
 * events from onCreate until onDestroy.
 */
package com.eltenix.fff.frag;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.eltenix.fff.R;
import com.eltenix.fff.api.ApiImpl;
import com.eltenix.fff.bean.CityBean;
import com.eltenix.fff.bean.ErShouHouseBean;
import com.eltenix.fff.bean.NewHouseBean;
import com.eltenix.fff.bean.RentHouseBean;
import com.eltenix.fff.evnet.SelectCityEvent;
import com.eltenix.fff.evnet.UserLocationEvent;
import com.eltenix.fff.frag.houseFrag.ErShouHouseFragment;
import com.eltenix.fff.frag.houseFrag.NewHouseFragment;
import com.eltenix.fff.frag.houseFrag.RentHouseFragment;
import com.eltenix.fff.util.EventBusUtil;
import com.eltenix.fff.util.GsonUtil;
import com.eltenix.fff.util.SpHelper;
import com.eltenix.fff.util.SpUtil;
import com.eltenix.fff.view.ViewPageIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class RecommendFragment extends BaseFragment {

    /**
     * Filled in by the view binding before onLayoutAfter uses it.
     */
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.viewpagerIndicator)
    ViewPageIndicator viewpagerIndicator;


    private FragmentPagerAdapter mAdapter;
    /**
     * Page order: new houses at 0, second-hand at 1, rentals at 2; mTitile must list its titles in
     * the same order.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Fixed-size list of the three tab titles, in mFragments order.
     */
    private List<String> mTitile = Arrays.asList("新房", "二手房", "租房");
    private NewHouseFragment newHouseFragment;
    private ErShouHouseFragment erShouHouseFragment;
    private RentHouseFragment rentHouseFragment;

    /**
     * Start empty; onFragmentVisibleChange treats all three empty as "nothing loaded yet".
     */
    private ArrayList<NewHouseBean.DataBean.ListBean> newHouseBeans = new ArrayList<>();
    private ArrayList<ErShouHouseBean.DataBean.ListBean> erShouHouseBeans = new ArrayList<>();
    private ArrayList<RentHouseBean.DataBean.ListBean> rentHouseBeans = new ArrayList<>();
    /**
     * Request parameters; they stay null when no saved location and no event has set them, and are
     * posted as such.
     */
    String areaid;
    String city;
    String lat;
    String lng;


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
    protected int onLayoutId() {
        return R.layout.frag_recommend;
    }

    @Override
    protected String getTitle() {
        return "推荐";
    }

    @Override
    public void onLayoutAfter() {
        // Each child gets a reference back to this fragment.
        newHouseFragment = new NewHouseFragment();
        erShouHouseFragment = new ErShouHouseFragment();
        rentHouseFragment = new RentHouseFragment();
        mFragments.add(newHouseFragment);
        mFragments.add(erShouHouseFragment);
        mFragments.add(rentHouseFragment);
        newHouseFragment.recommendFragment = this;
        erShouHouseFragment.recommendFragment = this;
        rentHouseFragment.recommendFragment = this;
        // Serves the children straight from mFragments, so the page count is the list size, three
        // here.
        mAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }
        };

        viewpager.setAdapter(mAdapter);
        // All three tabs fit on screen at once.
        viewpagerIndicator.setVisibleTabCount(3);
        viewpagerIndicator.setTagTextSize(18);
        viewpagerIndicator.setLineHeight(8);
        viewpagerIndicator.setHighLightTxtColor(Color.parseColor("#ff6402"));
        viewpagerIndicator.setLightColor(Color.parseColor("#ff6402"));
        viewpagerIndicator.setTabsItemTitles(mTitile);
        // Links the tabs to the pager and starts on the first page.
        viewpagerIndicator.setViewPager(viewpager, 0);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            // Fetches only when all three lists are empty and no city has been chosen through
            // SelectCityEvent. Once a list holds items, or a city is selected, showing the page
            // again sends no request.
            if ((newHouseBeans == null || newHouseBeans.size() == 0) && (erShouHouseBeans == null || erShouHouseBeans.size() == 0) && (rentHouseBeans == null || rentHouseBeans.size() == 0) && SelectCityEvent.getInstance().getBean() == null) {
                // Saved location as JSON under "userLocation"; the empty default skips parsing.
                String cityStr = SpUtil.getProperty(SpHelper.getSaveData(), "userLocation", "");
                if (!TextUtils.isEmpty(cityStr)) {
                    CityBean cityBean = GsonUtil.toBean(cityStr, CityBean.class);
                    if (cityBean != null) {
                        areaid = cityBean.getAreaid();
                        city = cityBean.getAreaname();
                        lat = cityBean.getLat();
                        lng = cityBean.getLng();
                    }
                }
                // Runs even without a saved location, so the first request may carry null
                // parameters.
                getTuiJianList();
            }
        }
    }

    public void getTuiJianList() {
        // Raw map of the four parameters; any of them may be null.
        Map map = new HashMap();
        map.put("areaid", areaid);
        map.put("city", city);
        map.put("lat", lat);
        map.put("lng", lng);
        // Passing this as the callback routes the reply to onApiSuccess or onApiFailure with this
        // same url.
        ApiImpl.getInstance().post("mobile/api/recommend.inc.php", map, this);
    }
    Gson gson = new Gson();
    @Override
    public void onApiSuccess(String url, String data) {
        // Only the recommendation reply is handled here; other urls go straight to super.
        if (url.equals("mobile/api/recommend.inc.php")) {
            try {
                JSONObject dataJsonObject = new JSONObject(data);
                // Expected shape: data.list holding the arrays newhouse, sale and rent.
                JSONObject object = dataJsonObject.getJSONObject("data");
                JSONObject object1 = object.getJSONObject("list");
                // Parsed one after another, so if "sale" is missing, newhouse has already been
                // replaced while sale and rent keep their old lists.
                newHouseBeans = gson.fromJson(object1.getJSONArray("newhouse").toString()
                        , new TypeToken<List<NewHouseBean.DataBean.ListBean>>() {
                        }.getType());
                erShouHouseBeans = gson.fromJson(object1.getJSONArray("sale").toString()
                        , new TypeToken<List<ErShouHouseBean.DataBean.ListBean>>() {
                        }.getType());
                rentHouseBeans = gson.fromJson(object1.getJSONArray("rent").toString()
                        , new TypeToken<List<RentHouseBean.DataBean.ListBean>>() {
                        }.getType());

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Outside the try, so the children get their lists even when parsing stopped partway.
            newHouseFragment.setData(newHouseBeans);
            erShouHouseFragment.setData(erShouHouseBeans);
            rentHouseFragment.setData(rentHouseBeans);
        }

        // Base handling runs after the children have received their data.
        super.onApiSuccess(url, data);
    }

    @Override
    public void onApiFailure(String url, String errorNo, String errorTips, Exception e) {
        // Here the base handling runs first, before the children are updated.
        super.onApiFailure(url, errorNo, errorTips, e);
        // A failed reply ends the children's refresh too; they keep the lists they hold.
        if (url.equals("mobile/api/recommend.inc.php")) {
            newHouseFragment.setData(newHouseBeans);
            erShouHouseFragment.setData(erShouHouseBeans);
            rentHouseFragment.setData(rentHouseBeans);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserLocationEvent event) {
        // Only a change of area name triggers a request; repeated events for the same city are
        // ignored.
        if (!event.getCityBean().getAreaname().equals(city)) {
            // Only city is stored; the request takes areaid, lat and lng from the event, and the
            // fields keep their earlier values.
            city = event.getCityBean().getAreaname();
            Map map = new HashMap();
            map.put("areaid", event.getCityBean().getAreaid());
            map.put("city", event.getCityBean().getAreaname());
            map.put("lat", event.getCityBean().getLat());
            map.put("lng", event.getCityBean().getLng());
            ApiImpl.getInstance().post("mobile/api/recommend.inc.php", map, this);
        }
    }

    /**
     * Last city taken from a SelectCityEvent; null until the first one, so the first selection
     * always fetches.
     */
    private CityBean cityBean;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectCityEvent event) {
        // This local shadows the field until the comparison below has run.
        CityBean cityBean = event.getBean();
        // Compares with the last selected city, not with the city field that UserLocationEvent
        // sets.
        if (this.cityBean == null || !cityBean.getAreaname().equals(this.cityBean.getAreaname())) {
            this.cityBean = cityBean;
            // All four fields are updated, so a later getTuiJianList repeats this city's query.
            areaid = event.getBean().getAreaid();
            city = event.getBean().getAreaname();
            lat = event.getBean().getLat();
            lng = event.getBean().getLng();
            Map map = new HashMap();
            map.put("areaid", areaid);
            map.put("city", city);
            map.put("lat", lat);
            map.put("lng", lng);
            ApiImpl.getInstance().post("mobile/api/recommend.inc.php", map, this);
        }
    }


}
