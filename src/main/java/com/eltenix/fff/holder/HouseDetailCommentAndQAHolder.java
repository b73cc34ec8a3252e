/*
 * Hosts two tabs in a ViewPager, each a HouseDetailCommentAndQAFragment, with a tab indicator
 * above them. onLayoutBefore creates the fragments and their titles, and setFragmentManager and
 * bindData read them. onLayoutAfter styles the indicator and gives it the titles.
 * setFragmentManager attaches the pager adapter on its first call, and bindData sends each tab its
 * list and count.
 */
package com.eltenix.fff.holder;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.eltenix.fff.R;
import com.eltenix.fff.adapter.SimpleMyFragmentPagerAdapter;
import com.eltenix.fff.base.BaseHolder;
import com.eltenix.fff.bean.ViewHouseCommentBean;
import com.eltenix.fff.frag.BaseFragment;
import com.eltenix.fff.frag.HouseDetailCommentAndQAFragment;
import com.eltenix.fff.view.ViewPageIndicator;

import java.util.ArrayList;

public class HouseDetailCommentAndQAHolder extends BaseHolder {

    @BindView(R.id.tvShowMoreCommentAndQa)
    TextView                          tvShowMoreCommentAndQa;

    @BindView(R.id.indicator)
    ViewPageIndicator                 indicator;

    @BindView(R.id.viewPager)
    ViewPager                         viewPager;

    private ArrayList<BaseFragment>   fragments;

    private ArrayList<String>         titles;

    private SimpleMyFragmentPagerAdapter adapter;

    private HouseDetailCommentAndQAFragment            commentFrag;
    private HouseDetailCommentAndQAFragment            qaFrag;

    public HouseDetailCommentAndQAHolder(Context context) {
        super(context);
    }

    public HouseDetailCommentAndQAHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // The lists are created once, but each call creates two new fragments and appends them
        // along with two titles. Index 0 is the comment fragment and index 1 the other, matching
        // the title order.
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        if (titles == null) {
            titles = new ArrayList<>();
        }
        commentFrag = (HouseDetailCommentAndQAFragment) BaseFragment.newInstance(HouseDetailCommentAndQAFragment.class);
        qaFrag = (HouseDetailCommentAndQAFragment) BaseFragment.newInstance(HouseDetailCommentAndQAFragment.class);
        fragments.add(commentFrag);
        fragments.add(qaFrag);
        titles.add("点评");
        titles.add("问答");
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_house_detail_comment_and_qa;
    }

    @Override
    public void onLayoutAfter() {
        indicator.setVisibleTabCount(3);
        indicator.setTagTextSize(13);
        indicator.setLightColor(Color.parseColor("#E46713"));
        indicator.setLineHeight(8);
        indicator.setNormalTxtColor(Color.parseColor("#333333"));
        indicator.setHighLightTxtColor(Color.parseColor("#E46713"));
        // The indicator takes its tab labels from the titles list filled in onLayoutBefore.
        indicator.setTabsItemTitles(titles);
    }

    public void setFragmentManager(FragmentManager fm) {
        // With two titles the limit is 1, so the off-screen fragment is kept while the other tab
        // is shown.
        viewPager.setOffscreenPageLimit(titles.size() - 1);
        // The first call builds the adapter and links the indicator, starting at tab 0; later
        // calls only notify the existing adapter.
        if (adapter == null) {
            adapter = new SimpleMyFragmentPagerAdapter(fm, titles, fragments);
            viewPager.setAdapter(adapter);
            indicator.setViewPager(viewPager, 0);
        }
        else {
            adapter.notifyDataSetChanged();
        }
    }

    public void bindData(ArrayList<ViewHouseCommentBean> comment, String commentNum, ArrayList<ViewHouseCommentBean> qa, String qaNum){
        // Both fragments are the same class; the third argument is true for the comment fragment
        // and false for the other.
        commentFrag.bindData(comment, commentNum, true);
        qaFrag.bindData(qa, qaNum, false);
    }
}
