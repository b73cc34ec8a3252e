/*
 * Shows a loan and tax calculator as four swipeable pages under a tab indicator. onLayoutBefore
 * fills two parallel lists, fragments and titles, whose entries match by index. onLayoutAfter then
 * reads titles to size and label the indicator and hands both lists to the pager adapter, so
 * onLayoutBefore must have run first or titles is null.
 */
package com.eltenix.fff.activity;

import android.graphics.Color;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.eltenix.fff.R;
import com.eltenix.fff.adapter.SimpleMyFragmentPagerAdapter;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.frag.BaseFragment;
import com.eltenix.fff.frag.BusinessLoanCalFragment;
import com.eltenix.fff.frag.CombinationLoanCalFragment;
import com.eltenix.fff.frag.ProvidentFundLoanCalFragment;
import com.eltenix.fff.frag.TaxCalFragment;
import com.eltenix.fff.util.TDevice;
import com.eltenix.fff.view.TitleView;
import com.eltenix.fff.view.ViewPageIndicator;

import java.util.ArrayList;

/**
 * 描述:房贷计算器
 * <p/>
 */

public class CalculationActivity extends BaseActivity {

    public static final String BUNDLE_KEY_HOUSE_TYPE_BEANS = "houseTypeBeans";
    public static final String BUNDLE_KEY_PRICE = "price";
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.indicator)
    ViewPageIndicator indicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private ArrayList<BaseFragment> fragments;
    private ArrayList<String> titles;
    private SimpleMyFragmentPagerAdapter adapter;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        if (fragments == null)
            fragments = new ArrayList<>();
        if (titles == null)
            titles = new ArrayList<>();
        // The order here sets the tab order: entry i of fragments is shown under entry i of
        // titles, so a new page needs its fragment and its title added at the same position.
        fragments.add(BaseFragment.newInstance(BusinessLoanCalFragment.class));
        fragments.add(BaseFragment.newInstance(ProvidentFundLoanCalFragment.class));
        fragments.add(BaseFragment.newInstance(CombinationLoanCalFragment.class));
        fragments.add(BaseFragment.newInstance(TaxCalFragment.class));
        titles.add("商业贷");
        titles.add("公积金贷");
        titles.add("组合贷");
        titles.add("税费计算");
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_calculation;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("房贷计算器", true, false);
        //设置tab
        indicator.setVisibleTabCount(titles.size());
        indicator.setTagTextSize(17);
        // The underline width is converted from 12 dp, while the line height of 8 below is passed
        // unconverted.
        indicator.setLineWidth((int) TDevice.dpToPixel(12));
        indicator.setLightColor(Color.parseColor("#E46713"));
        indicator.setLineHeight(8);
        indicator.setNormalTxtColor(Color.BLACK);
        indicator.setHighLightTxtColor(Color.parseColor("#E46713"));
        indicator.setTabsItemTitles(titles);
        // With four pages the limit is 3, so every page stays alive off screen and keeps its
        // entered values when the user swipes away.
        viewPager.setOffscreenPageLimit(titles.size() - 1);
        // The first call builds the adapter and links the indicator to page 0; a later call only
        // refreshes the existing adapter.
        if (adapter == null) {
            adapter = new SimpleMyFragmentPagerAdapter(fm, titles, fragments);
            viewPager.setAdapter(adapter);
            indicator.setViewPager(viewPager,0);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

}
