/*
 * Shows a house's image carousel with a "current/total" counter whose total is capped at 15.
 * Autoplay starts and event-bus registration happens when the view is attached to the window, and
 * both are undone on detach. As a result, StartHouseBannerEvent can start or stop autoplay only
 * while the view is attached. bindData stores the beans, and the page listener reads them to
 * update the counter.
 */
package com.eltenix.fff.holder;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.eltenix.fff.R;
import com.eltenix.fff.base.BaseHolder;
import com.eltenix.fff.bean.ViewHouseBannerBean;
import com.eltenix.fff.evnet.StartHouseBannerEvent;
import com.eltenix.fff.util.EventBusUtil;
import com.eltenix.fff.view.HouseBannerView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HouseDetailBannerHolder extends BaseHolder {

    @BindView(R.id.banner)
    HouseBannerView         banner;

    @BindView(R.id.tvCurrentPager)
    TextView                tvCurrentPager;

    // 轮播图数据
    private ArrayList<ViewHouseBannerBean> bannerBeans;

    public HouseDetailBannerHolder(Context context) {
        super(context);
    }

    public HouseDetailBannerHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        banner.startAutoPlay();
        // Paired with unregister in onViewDetachedFromWindow, so the holder receives events only
        // while it is attached.
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        if (banner != null) {
            banner.stopAutoPlay();
        }
        EventBusUtil.unregister(this);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_house_detail_banner;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        banner.setActivity(_activity);
        //轮播图宽高
        int rltWidth = 3;
        int rlHeight = 2;
        // config runs here without data and again in bindData with the same ratio plus the beans.
        banner.config(rltWidth, rlHeight);
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Before bindData, bannerBeans is null, so page changes leave the counter as it
                // is.
                if (bannerBeans != null) {
                    // The position is zero-based, hence the +1. Example: with 20 beans, position 4
                    // shows "5/15"; with 8 beans it shows "5/8".
                    if (bannerBeans.size() > 15) {
                        tvCurrentPager.setText(String.valueOf(position + 1).concat("/").concat(String.valueOf(15)));
                    }
                    else {
                        tvCurrentPager.setText(String.valueOf(position + 1).concat("/").concat(String.valueOf(bannerBeans.size())));
                    }
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {}

            @Override
            public void onPageScrollStateChanged(int arg0) {}
        });
    }

    public void bindData(ArrayList<ViewHouseBannerBean> beans) {
        this.bannerBeans = beans;
        int rltWidth = 3;
        int rlHeight = 2;
        // Stores the beans first so that later page changes in the listener can read their count.
        banner.config(rltWidth, rlHeight, beans);

        if (beans.size() > 15) {
            tvCurrentPager.setText(String.valueOf(banner.getCurrentItem()).concat("/").concat("15"));
        }
        else {
            tvCurrentPager.setText(String.valueOf(banner.getCurrentItem()).concat("/").concat(String.valueOf(beans.size())));
        }

        // A single image overrides the label set just above with "1/1".
        if (beans.size() == 1) {
            tvCurrentPager.setText("1/1");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StartHouseBannerEvent event) {
        // The event's flag chooses between starting and stopping autoplay; stopping is skipped
        // when banner is null.
        if (event.isStart()) {
            banner.startAutoPlay();
        }
        else {
            if (banner != null) {
                banner.stopAutoPlay();
            }
        }
    }
}
