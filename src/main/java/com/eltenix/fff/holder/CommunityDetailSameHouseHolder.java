/*
 * Presents same-community listings as two ViewPager pages, sale first and rent second, each backed
 * by its own CommunityDetailSameHouseFragment, with tvSale and tvRentHouse acting as tabs.
 * onLayoutBefore builds the fragments and titles. onLayoutAfter attaches the pager adapter and
 * keeps the tab highlight in step with the current page. bindData forwards each list and count to
 * its fragment. Page 0 means sale and page 1 means rent throughout, matching the order in which
 * fragments and titles are added, and bindData needs onLayoutBefore to have created the fragments.
 */
package com.eltenix.fff.holder;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltenix.fff.R;
import com.eltenix.fff.adapter.SimpleMyFragmentPagerAdapter;
import com.eltenix.fff.base.BaseHolder;
import com.eltenix.fff.bean.ViewHomeBean;
import com.eltenix.fff.frag.BaseFragment;
import com.eltenix.fff.frag.CommunityDetailSameHouseFragment;

import java.util.ArrayList;

public class CommunityDetailSameHouseHolder extends BaseHolder {
    @BindView(R.id.tvSale)
    TextView tvSale;
    @BindView(R.id.tvRentHouse)
    TextView tvRentHouse;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private SimpleMyFragmentPagerAdapter adapter;
    private CommunityDetailSameHouseFragment saleFrag;
    private CommunityDetailSameHouseFragment rentFrag;
    /**
     * Runs parallel to titles: the fragment at index i is shown under the title at index i.
     */
    private ArrayList<BaseFragment> fragments;
    private ArrayList<String> titles;

    public CommunityDetailSameHouseHolder(Context context) {
        super(context);
    }

    public CommunityDetailSameHouseHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        if (titles == null) {
            titles = new ArrayList<>();
        }
        // These are two separate instances of the same fragment class. Only the flag passed in
        // bindData tells them apart.
        saleFrag = (CommunityDetailSameHouseFragment) BaseFragment.newInstance(CommunityDetailSameHouseFragment.class);
        rentFrag = (CommunityDetailSameHouseFragment) BaseFragment.newInstance(CommunityDetailSameHouseFragment.class);
        fragments.add(saleFrag);
        fragments.add(rentFrag);
        // The title order must match the fragment order above, sale first and rent second.
        titles.add("在售");
        titles.add("在租");
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_community_detail_same_house;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // With two titles the limit is 1, so the neighbouring page stays alive and both fragments
        // keep their state when the user switches pages.
        viewPager.setOffscreenPageLimit(titles.size() - 1);
        // The first pass creates and attaches the adapter. Later passes only notify it that the
        // lists may have changed.
        if (adapter == null) {
            adapter = new SimpleMyFragmentPagerAdapter(_activity.getSupportFragmentManager(), titles, fragments);
            viewPager.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any page other than 0 counts as the rent page.
                if (position == 0) {
                    tvSale.setSelected(true);
                    tvRentHouse.setSelected(false);
                } else {
                    tvSale.setSelected(false);
                    tvRentHouse.setSelected(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Selecting the page that is already current does not trigger onPageSelected, so the sale
        // tab is marked selected directly here.
        viewPager.setCurrentItem(0);
        tvSale.setSelected(true);
    }


    @OnClick({R.id.tvRentHouse, R.id.tvSale})
    public void onClick(View v) {
        // A click only changes the page, and onPageSelected then updates the tab highlight. When
        // the tapped tab's page is already current, the page is left alone.
        switch (v.getId()) {
            case R.id.tvSale:
                if (viewPager.getCurrentItem() != 0) {
                    viewPager.setCurrentItem(0);
                }
                break;
            case R.id.tvRentHouse:
                if (viewPager.getCurrentItem() != 1) {
                    viewPager.setCurrentItem(1);
                }
                break;
        }
    }

    public void bindData(ArrayList<ViewHomeBean.HomeHouseBean> saleBeans, ArrayList<ViewHomeBean.HomeHouseBean> rentBeans, String saleNum, String rentNum) {
        // The boolean tells each fragment which kind of listing it holds: true for sale, false for
        // rent.
        saleFrag.bindData(saleBeans, saleNum, true);
        rentFrag.bindData(rentBeans, rentNum, false);
    }
}
