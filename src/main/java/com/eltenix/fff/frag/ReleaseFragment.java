/*
 * Shows two child release forms, second-hand and rental, in a ViewPager under indicator tabs.
 * onLayoutBefore creates the forms and gives each a request code and tags, and onLayoutAfter
 * attaches them to the pager. Each time the page becomes visible, the form setup data is taken
 * from a deadline-bound cache or requested from the server, then broadcast through
 * ReleaseHouseInitEvent. A usable server reply is cached for later visits.
 */
package com.eltenix.fff.frag;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.BindView;

import com.eltenix.fff.R;
import com.eltenix.fff.adapter.SimpleMyFragmentPagerAdapter;
import com.eltenix.fff.api.ApiImpl;
import com.eltenix.fff.bean.ReleaseHouseInitBean;
import com.eltenix.fff.evnet.ReleaseHouseInitEvent;
import com.eltenix.fff.util.GsonUtil;
import com.eltenix.fff.util.SpHelper;
import com.eltenix.fff.util.SpUtil;
import com.eltenix.fff.util.TDevice;
import com.eltenix.fff.view.ViewPageIndicator;

import java.util.ArrayList;

/**
 * 发布房子
 */

public class ReleaseFragment extends BaseFragment {
    /**
     * Request codes handed to the children through setTypeTags; they differ, so each form's
     * image-picking result can be told apart.
     */
    public static final int REQUEST_CODE_SH_ADD_IMAGE = 520;
    public static final int REQUEST_CODE_RENT_ADD_IMAGE = 518;

    @BindView(R.id.indicator)
    ViewPageIndicator indicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private ArrayList<BaseFragment> fragments;
    private ArrayList<String> titles;
    private SimpleMyFragmentPagerAdapter adapter;

    private ReleaseShHouseFragment shFrag;
    private ReleaseRentHouseFragment rentFrag;

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // Both lists are created only if absent and are reused after that.
        if (null == fragments) {
            fragments = new ArrayList<>();
        }
        if (null == titles) {
            titles = new ArrayList<>();
        }
        shFrag = (ReleaseShHouseFragment) BaseFragment.newInstance(ReleaseShHouseFragment.class);
        rentFrag = (ReleaseRentHouseFragment) BaseFragment.newInstance(ReleaseRentHouseFragment.class);

        // Arguments: the request code, the child's class simple name, and a fixed tag string.
        shFrag.setTypeTags(REQUEST_CODE_SH_ADD_IMAGE, shFrag.getClass().getSimpleName(), "main.sh");
        rentFrag.setTypeTags(REQUEST_CODE_RENT_ADD_IMAGE, rentFrag.getClass().getSimpleName(), "main.rent");

        // Pages and titles are added in the same order, so position 0 is second-hand and 1 is
        // rental.
        fragments.add(shFrag);
        fragments.add(rentFrag);
        titles.add("二手房");
        titles.add("租房");
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_release_house;
    }

    @Override
    public void onLayoutAfter() {
        // One tab per title, so two here.
        indicator.setVisibleTabCount(titles.size());
        indicator.setTagTextSize(17);
        // 12 dp converted to pixels for the current screen.
        indicator.setLineWidth((int) TDevice.dpToPixel(12));
        indicator.setLightColor(Color.parseColor("#E46713"));
        indicator.setLineHeight(8);
        indicator.setNormalTxtColor(Color.BLACK);
        indicator.setHighLightTxtColor(Color.parseColor("#E46713"));
        indicator.setTabsItemTitles(titles);

        // With two titles the limit is 1, so both form pages stay alive and keep their input when
        // the user swipes between them.
        viewPager.setOffscreenPageLimit(titles.size() - 1);
        // The adapter and pager link are set up only once; later layouts just refresh the existing
        // adapter.
        if (null == adapter) {
            adapter = new SimpleMyFragmentPagerAdapter(fm, titles, fragments);
            viewPager.setAdapter(adapter);
            indicator.setViewPager(viewPager, 0);
        } else {
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            // Runs on every visible change to true, so data is re-read from the cache each time
            // the page is shown.
            getCacheOrRequest();
        }
    }

    @Override
    public void onApiSuccess(String api, String data) {
        super.onApiSuccess(api, data);
        if ("mobile/api/mySaleData.inc.php".equals(api)) {
            ReleaseHouseInitBean initBean = GsonUtil.toBean(data, ReleaseHouseInitBean.class);
            // A reply that does not parse, or has no data, is neither broadcast nor cached, so the
            // next visit requests again.
            if (initBean != null && initBean.getData() != null) {
                ReleaseHouseInitEvent.getInstance().send(initBean);
                // Stored with a deadline and read back by getCacheOrRequest.
                SpUtil.setPropertyWithDeadline(SpHelper.getSaveData(), "releaseHouseData", data);
            }
        }
    }

    /**
     * 获取数据
     */
    private void getCacheOrRequest() {
        // An empty string means there is nothing to reuse, so a request is sent.
        String beanStr = SpUtil.getPropertyWithDeadline(SpHelper.getSaveData(), "releaseHouseData");
        if (TextUtils.isEmpty(beanStr)) {
            ApiImpl.getInstance().getReleaseHouseData(this);
        } else {
            // A cached string that cannot be parsed into usable data falls back to a fresh request
            // instead of broadcasting nothing.
            ReleaseHouseInitBean initBean = GsonUtil.toBean(beanStr, ReleaseHouseInitBean.class);
            if (initBean != null && initBean.getData() != null) {
                ReleaseHouseInitEvent.getInstance().send(initBean);
            } else {
                ApiImpl.getInstance().getReleaseHouseData(this);
            }
        }
    }
}
