/*
 * Pages through a list of picture urls, one full-size ImageView per page. setDataAndRefresh copies
 * the urls into the adapter's own list and notifies the pager, which then calls instantiateItem to
 * build and load each page and destroyItem to remove it.
 */
package com.eltenix.fff.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.eltenix.fff.base.BaseActivity;
import com.eltenix.fff.util.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * - [类] - 相册图片 ViewPager 适配器,每页一张图片(url)
 */
public class HousePicAdapter extends PagerAdapter {
    private BaseActivity _activity;
    private List<String> data = new ArrayList<>();

    public HousePicAdapter(BaseActivity _activity) {
        this._activity = _activity;
    }

    /**
     * - 替换图片并刷新,null 表示没有图片
     */
    public void setDataAndRefresh(List<String> pics) {
        // The elements are copied, so later changes to the caller's list do not reach the pager
        // until the next call.
        data.clear();
        if (pics != null) {
            data.addAll(pics);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so an identity comparison
        // is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(_activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageLoadUtil.load(_activity, imageView, data.get(position));
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * 切换图片分类后所有页面都要重建
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
