/*
 * News screen with six tabs, each backed by a fragment in a ViewPager that is linked to a
 * ViewPageIndicator. The first tab uses ZiXunFirstFragment, and the other five use
 * ZiXunOtherFragment built with a short code string. Fragments and tab titles are matched by list
 * position.
 */
package com.eltenix.fff.activity;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.eltenix.fff.R;
import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.frag.ZiXunFirstFragment;
import com.eltenix.fff.frag.ZiXunOtherFragment;
import com.eltenix.fff.view.TitleView;
import com.eltenix.fff.view.ViewPageIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ZiXunActivity extends BaseActivity {
    @BindView(R.id.title)
    TitleView title;


    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.viewpagerIndicator)
    ViewPageIndicator viewpagerIndicator;

    private List<Fragment> mFragments = new ArrayList<>();
    private FragmentPagerAdapter mAdapter;
    //tab标题
    private List<String> mTitile = Arrays.asList("推荐", "楼市", "政策", "本地", "观点", "家装");

    @Override
    protected int onLayoutId() {
        return R.layout.activity_zixun;
    }

    @Override
    protected void onLayoutAfter() {
        ZiXunFirstFragment fragment1 = new ZiXunFirstFragment();
        ZiXunOtherFragment fragment2 = new ZiXunOtherFragment("ls");
        ZiXunOtherFragment fragment3 = new ZiXunOtherFragment("zc");
        ZiXunOtherFragment fragment4 = new ZiXunOtherFragment("bd");
        ZiXunOtherFragment fragment5 = new ZiXunOtherFragment("gd");
        ZiXunOtherFragment fragment6 = new ZiXunOtherFragment("jz");
        // The order of these adds fixes the tab positions. getItem returns these same instances,
        // so each fragment is created once here rather than on demand.
        mFragments.add(fragment1);
        mFragments.add(fragment2);
        mFragments.add(fragment3);
        mFragments.add(fragment4);
        mFragments.add(fragment5);
        mFragments.add(fragment6);
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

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
        // Shows all six tabs at once, matching the size of both lists.
        viewpagerIndicator.setVisibleTabCount(6);
        viewpagerIndicator.setTagTextSize(14);
        viewpagerIndicator.setLineHeight(4);
        viewpagerIndicator.setHighLightTxtColor(Color.parseColor("#ff6402"));
        viewpagerIndicator.setLightColor(Color.parseColor("#ff6402"));
        viewpagerIndicator.setTabsItemTitles(mTitile);
        // The indicator is attached after the adapter is set, and it starts on tab 0.
        viewpagerIndicator.setViewPager(viewpager, 0);
        title.setTitle("资讯", true, false);
    }

}
