/*
 * Shows the home page's grid of function entries as swipeable pages with dot indicators. bindData
 * keeps only modules whose type is in AppConst.modType and splits them into pages of up to ten. It
 * pads each page to a full five or ten, sizes the ViewPager from the page count, rebuilds the dots
 * and hands the pages to HomeFuncAdapter. The adapter also gets a city: at bind time from the
 * stored "userLocation" when no city was selected, and afterwards from SelectCityEvent, which the
 * holder receives only while attached to a window. The whole view stays hidden until at least one
 * supported module exists.
 */
package com.eltenix.fff.holder;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.eltenix.fff.R;
import com.eltenix.fff.adapter.HomeFuncAdapter;
import com.eltenix.fff.base.BaseHolder;
import com.eltenix.fff.bean.CityBean;
import com.eltenix.fff.bean.ModBean;
import com.eltenix.fff.evnet.SelectCityEvent;
import com.eltenix.fff.util.AppConst;
import com.eltenix.fff.util.EventBusUtil;
import com.eltenix.fff.util.GsonUtil;
import com.eltenix.fff.util.SpHelper;
import com.eltenix.fff.util.SpUtil;
import com.eltenix.fff.util.TDevice;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFuncHolder extends BaseHolder {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.llFuncIndicatorContent)
    LinearLayout llFuncIndicatorContent;

    /**
     * Pages of modules: the outer list is the pages, and each inner list holds the entries of one
     * page.
     */
    private ArrayList<ArrayList<ModBean>> datas;
    private HomeFuncAdapter adapter;
    /**
     * Pixel sizes converted once in onLayoutBefore. They are used for the ViewPager height and
     * padding and for the indicator dots and their spacing.
     */
    private int dp63;
    private int dp13;
    private int dp15;
    private int dp34;
    private int dp5;
    private int dp6;
    /**
     * One LayoutParams object reused on each bind; its height is rewritten before every
     * setLayoutParams call.
     */
    private FrameLayout.LayoutParams viewPagerParams;

    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        // The holder subscribes only while attached, so city changes made while it is detached are
        // not pushed to the adapter.
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        EventBusUtil.unregister(this);
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        dp63 = (int) TDevice.dpToPixel(63);
        dp13 = (int) TDevice.dpToPixel(13);
        dp15 = (int) TDevice.dpToPixel(15);
        dp34 = (int) TDevice.dpToPixel(34);
        dp5 = (int) TDevice.dpToPixel(5);
        dp6 = (int) TDevice.dpToPixel(6);
        viewPagerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public HomeFuncHolder(Context context) {
        super(context);
    }

    public HomeFuncHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_home_func;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Stays hidden until bindData finds at least one supported module.
        getRoot().setVisibility(View.GONE);
        datas = new ArrayList<>();
        adapter = new HomeFuncAdapter(_activity);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selects only the dot whose index equals the new page; when the dots are hidden
                // for a single page, nothing changes.
                if (llFuncIndicatorContent.getVisibility() == View.VISIBLE && llFuncIndicatorContent.getChildCount() > 0) {
                    for (int i = 0; i < llFuncIndicatorContent.getChildCount(); i++) {
                        if (i == position) {
                            llFuncIndicatorContent.getChildAt(i).setSelected(true);
                        } else {
                            llFuncIndicatorContent.getChildAt(i).setSelected(false);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void bindData(ArrayList<ModBean> modBeans) {
        // The stored location is only a fallback for when no city has been chosen through
        // SelectCityEvent. Blank or unparseable data leaves the adapter's city untouched.
        if (SelectCityEvent.getInstance().getBean() == null) {
            String data = SpUtil.getProperty(SpHelper.getSaveData(),
                    "userLocation", "");
            if (!TextUtils.isEmpty(data)) {
                CityBean cityBean = GsonUtil.toBean(data, CityBean.class);
                if (cityBean != null) {
                    adapter.setCityBean(cityBean);
                }
            }
        }
        // A null or empty list hides the view and keeps the old pages, since datas is not cleared
        // on this path.
        if (modBeans == null || modBeans.size() == 0) {
            getRoot().setVisibility(View.GONE);
            return;
        }
        datas.clear();
        int size;
        // Group the supported modules into pages of at most 10 items
        for (int i = 0; i < modBeans.size(); i++) {
            ModBean modBean = modBeans.get(i);
            // Null entries and modules whose type is not in AppConst.modType are dropped, so a
            // non-empty input can still give no pages.
            if (modBean != null && AppConst.modType.contains(modBean.getMod())) {
                if (datas.size() == 0) {
                    datas.add(new ArrayList<ModBean>());
                } else {
                    size = datas.get(datas.size() - 1).size();
                    // A new page starts only after the last one reaches 10. For example, 23
                    // supported modules give pages of 10, 10 and 3.
                    if (size == 10) {
                        datas.add(new ArrayList<ModBean>());
                    }
                }
                datas.get(datas.size() - 1).add(modBean);
            }
        }
        if (datas.size() == 0 || datas.get(0).size() == 0) {
            getRoot().setVisibility(View.GONE);
            return;
        }
        // Pad each page with empty items to fill complete rows of 5
        for (ArrayList<ModBean> modBeans1 : datas) {
            size = modBeans1.size();
            // Blank ModBeans fill a page to 5 or to 10. A page of 3 gains 2 and a page of 7 gains
            // 3, while pages of exactly 5 or 10 are left as they are.
            if (size < 5) {
                for (int i = 0; i < 5 - size; i++) {
                    modBeans1.add(new ModBean());
                }
            } else if (size > 5 && size < 10) {
                for (int i = 0; i < 10 - size; i++) {
                    modBeans1.add(new ModBean());
                }
            }
        }
        if (datas.size() > 1) {
            // With several pages every page is treated as two bands tall, and the larger bottom
            // padding, dp34, leaves room for the dots. The height is 63 * 2 + 13 + 15 + 34 = 189
            // dp.
            viewPagerParams.height = dp63 * 2 + dp13 + dp15 + dp34;
            viewPager.setLayoutParams(viewPagerParams);
            viewPager.setPadding(0, dp15, 0, dp34);
            llFuncIndicatorContent.setVisibility(View.VISIBLE);
        } else {
            // A single page of up to five entries needs one band, 63 + 15 + 15 = 93 dp. A page of
            // six to ten entries needs two bands, 63 * 2 + 13 + 15 + 15 = 169 dp.
            if (datas.get(0).size() <= 5) {
                viewPagerParams.height = dp63 + dp15 + dp15;
                viewPager.setLayoutParams(viewPagerParams);
                viewPager.setPadding(0, dp15, 0, dp15);
            } else {
                viewPagerParams.height = dp63 * 2 + dp13 + dp15 + dp15;
                viewPager.setLayoutParams(viewPagerParams);
                viewPager.setPadding(0, dp15, 0, dp15);
            }
            llFuncIndicatorContent.setVisibility(View.GONE);
        }
        if (llFuncIndicatorContent.getVisibility() == View.VISIBLE) {
            if (llFuncIndicatorContent.getChildCount() > 0) {
                // Old dots are removed before rebuilding, so a rebind with fewer pages leaves no
                // extra dots.
                llFuncIndicatorContent.removeAllViews();
            }
            for (int i = 0; i < datas.size(); i++) {
                View indicator = createIndicator(i == datas.size() - 1);
                // The starting dot follows the ViewPager's current item, which may not be 0 on a
                // rebind.
                indicator.setSelected(i == viewPager.getCurrentItem());
                llFuncIndicatorContent.addView(indicator);
            }
        }
        adapter.setDataAndRefresh(datas);
        getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * Builds one dp5 square dot that uses a drawable with selected and unselected states. Every
     * dot except the last gets a dp6 right margin, which keeps the row free of trailing space.
     */
    private View createIndicator(boolean isLastView) {
        View view = new View(_activity);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp5, dp5);
        view.setLayoutParams(lp);
        if (!isLastView) {
            // The margin is set on the same params object the view already holds, so it still
            // takes effect when the dot is added.
            lp.setMargins(0, 0, dp6, 0);
        }
        view.setBackgroundResource(R.drawable.drawable_indicator_home_selected);
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectCityEvent event) {
        // Replaces the adapter's city with the newly selected one.
        adapter.setCityBean(event.getBean());
    }
}
