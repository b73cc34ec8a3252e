/*
 * Feeds a ViewPager with fragments and their tab titles from two lists that the caller passes in
 * and keeps, matched by position.
 */
package com.eltenix.fff.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.eltenix.fff.frag.BaseFragment;

import java.util.ArrayList;

/**
 * - [类] - Fragment + 标题 的 ViewPager 适配器
 * titles 与 fragments 一一对应,列表由调用方持有,改动后调用 notifyDataSetChanged()
 */
public class SimpleMyFragmentPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<String> titles;
    private ArrayList<BaseFragment> fragments;

    public SimpleMyFragmentPagerAdapter(FragmentManager fm, ArrayList<String> titles, ArrayList<BaseFragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list counts as no pages, so getItem is not reached for it.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A missing title list or a position past its end yields an empty title instead of an
        // exception.
        return titles != null && position < titles.size() ? titles.get(position) : "";
    }
}
