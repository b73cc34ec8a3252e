/*
 * Runs the home page's top search bar: a search entry, a city label and a user button. On layout
 * it shows a city stored under "userLocation", if that data parses. While attached, it updates the
 * label from UserLocationEvent and SelectCityEvent. setRecyclerView ties the bar's fade and upward
 * shift to how far a given first list item has scrolled above the list's top.
 */
package com.eltenix.fff.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltenix.fff.R;
import com.eltenix.fff.base.BaseHolder;
import com.eltenix.fff.bean.CityBean;
import com.eltenix.fff.evnet.SelectCityEvent;
import com.eltenix.fff.evnet.UserLocationEvent;
import com.eltenix.fff.util.EventBusUtil;
import com.eltenix.fff.util.GsonUtil;
import com.eltenix.fff.util.LogUtils;
import com.eltenix.fff.util.SpHelper;
import com.eltenix.fff.util.SpUtil;
import com.eltenix.fff.util.TDevice;
import com.eltenix.fff.util.UIHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeSearchHolder extends BaseHolder {


    @BindView(R.id.llSearch)
    RelativeLayout llSearch;
    @BindView(R.id.searchLine)
    View searchLine;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.tvUser)
    TextView tvUser;
    @BindView(R.id.searchBg)
    View searchBg;

    /**
     * dp188 is the scroll distance over which the header fully changes, and dp18 is the maximum
     * upward shift of llContent.
     */
    private int dp188;
    private int dp18;
    /**
     * The city name last shown from a stored or located location; the location event compares
     * against it to skip updates when the name is unchanged.
     */
    private String city;
    private String lat;
    private String lng;

    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        EventBusUtil.unregister(this);
    }

    public HomeSearchHolder(Context context) {
        super(context);
    }

    public HomeSearchHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_home_search;
    }

    @Override
    public void onLayoutAfter() {
        dp188 = (int) TDevice.dpToPixel(188);
        dp18 = (int) TDevice.dpToPixel(18);

        String data = SpUtil.getProperty(SpHelper.getSaveData(),
                "userLocation", "");
        // The city label and divider are shown only when stored location data exists and parses
        // into a CityBean.
        if (!TextUtils.isEmpty(data)) {
            CityBean cityBean = GsonUtil.toBean(data, CityBean.class);
            if (cityBean != null) {
                city = cityBean.getAreaname();
                lat = cityBean.getLat();
                lng = cityBean.getLng();
                tvCity.setText(cityBean.getAreaname());
                tvCity.setVisibility(View.VISIBLE);
                searchLine.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The caller must pass the list item whose top edge measures the scroll, usually the list's
     * first item.
     */
    public void setRecyclerView(RecyclerView recyclerView, final View firstView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Overwritten on every scroll from firstView's top rather than summed from dy, so it
            // cannot drift from the real position.
            private int totalDy = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LogUtils.d("newState:" + newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalDy = firstView.getTop();
                // A positive top means the item has not scrolled up, so the value is clamped to 0
                // and the header stays in its resting state.
                if (totalDy >= 0) {
                    totalDy = 0;
                }
                // Scroll distance clamped to dp188, driving the header fade and shift
                int dy2 = Math.abs(totalDy);
                if (dy2 >= dp188) {
                    dy2 = dp188;
                }
                // All effects scale with dy2 / dp188. For example, with the item's top at -94 dp
                // the ratio is 0.5. llContent then moves up 9 dp, its background alpha becomes
                // 127, the search and user backgrounds become 128, and searchBg alpha becomes 0.5.
                llContent.setTranslationY(-(dy2 * 1f / dp188) * dp18);
                llContent.getBackground().setAlpha((int) (dy2 * 255 * 1f / dp188));
                llSearch.getBackground().setAlpha(255 - (int) (dy2 * 255 * 1f / dp188));
                tvUser.getBackground().setAlpha(255 - (int) (dy2 * 255 * 1f / dp188));
                searchBg.setAlpha(dy2 * 1f / dp188);
            }
        });
    }

    @OnClick({R.id.llSearch, R.id.tvCity, R.id.tvUser})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llSearch: // 搜索
                UIHelper.showHomeSearch(_activity);
                break;
            case R.id.tvCity: // 切换城市
                UIHelper.showSelectCity(_activity);
                break;
            case R.id.tvUser: // 用户中心
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserLocationEvent event) {
        // Assumes the event carries a non-null CityBean whose area name is non-null. The label
        // changes only when the name differs from the stored city.
        if (!event.getCityBean().getAreaname().equals(city)) {
            city = event.getCityBean().getAreaname();
            tvCity.setText(event.getCityBean().getAreaname());
            if (tvCity.getVisibility() == View.GONE) {
                tvCity.setVisibility(View.VISIBLE);
            }
            if (searchLine.getVisibility() == View.GONE) {
                searchLine.setVisibility(View.VISIBLE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectCityEvent event) {
        // This handler sets the label but not the city field, so the location handler keeps
        // comparing against the last located or stored name.
        tvCity.setText(event.getBean().getAreaname());
        if (tvCity.getVisibility() == View.GONE) {
            tvCity.setVisibility(View.VISIBLE);
        }
        if (searchLine.getVisibility() == View.GONE) {
            searchLine.setVisibility(View.VISIBLE);
        }
    }
}
