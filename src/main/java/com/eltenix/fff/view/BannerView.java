/*
 * Abstract looping banner built on XViewPager. config sizes the view from an aspect ratio and
 * keeps at most 15 of the given items; with two or more, it wraps them with a copy of the last
 * item in front and a copy of the first at the end. setDataList then makes one subclass ViewHolder
 * per padded page, and setData installs the adapter and a page listener. When scrolling settles
 * on, or starts from, a padded copy, the listener jumps without animation to the real twin page. A
 * handler task advances pages every delayTime while autoplay is on, and touches pause it.
 */
package com.eltenix.fff.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.youth.banner.BannerScroller;
import com.youth.banner.WeakHandler;
import com.eltenix.fff.util.LogUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public abstract class BannerView<T> extends XViewPager {
    public String tag = "banner";

    //轮播间隔的时间，默认2000毫秒
    private int delayTime = 2000;

    //翻页速度，默认为800
    private int scrollTime = 800;

    private boolean isAutoPlay = true;
    private List<ViewHolder> holders;

    private BannerScroller mScroller;

    private BannerPagerAdapter adapter;

    /**
     * Index in the padded page list, not the item index; it starts at 1, the first real item.
     */
    private int currentItem;

    /**
     * Number of real items shown, at most 15; padded pages sit at 0 and count + 1.
     */
    private int count = 0;
    private Context context;
    private WeakHandler handler = new WeakHandler();

    private ArrayList<T> datas;
    private ArrayList<T> originalDatas;

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // Assigned before initView because the scroller created there is built from this context.
        this.context = context;
        datas = new ArrayList<>();
        originalDatas = new ArrayList<>();

        holders = new ArrayList<>();
        initView(context, attrs);
    }

    private void initView(final Context context, AttributeSet attrs) {
        //防止多次添加holder
        holders.clear();
        initViewPagerScroll();
    }

    /**
     * Replaces ViewPager's private mScroller with a BannerScroller so animated page changes take
     * scrollTime (800 ms). If the reflection fails, only a log line is written and the default
     * scroller stays.
     */
    private void initViewPagerScroll() {
        try {
            Field mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            mScroller = new BannerScroller(context);
            mScroller.setDuration(scrollTime);
            mField.set(this, mScroller);
        } catch (Exception e) {
            LogUtils.e(tag, e.getMessage());
        }
    }

    /**
     * Read by setData, by the running task and by touch handling; turning it off stops the loop at
     * the task's next run.
     */
    public BannerView<T> isAutoPlay(boolean isAutoPlay) {
        this.isAutoPlay = isAutoPlay;
        return this;
    }

    public BannerView<T> setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    /**
     * The transformer is built with its no-argument constructor; if that fails, the error is
     * logged and no transformer is set.
     */
    public BannerView<T> setBannerAnimation(Class<? extends PageTransformer> transformer) {
        try {
            setPageTransformer(true, transformer.newInstance());
        } catch (Exception e) {
            LogUtils.e(tag, "Please set the PageTransformer class");
        }
        return this;
    }

    /**
     * Example: items A, B, C give count 3 and pages C, A, B, C, A. With 20 items, originalDatas
     * keeps all 20 while only the first 15 are paged. With a single item nothing is padded.
     */
    public void config(int w, int h, ArrayList<T> datas) {
        config(w, h);
        originalDatas.clear();
        originalDatas.addAll(datas);

        this.datas.clear();
        if (datas.size() >= 15) {
            for (int i = 0; i < 15; i++) {
                this.datas.add(datas.get(i));
            }
            this.count = 15;
        } else {
            this.datas.addAll(datas);
            this.count = datas.size();
        }
        // The copied last item is the last one shown, which is index 14 when the list was capped.
        if (datas.size() >= 2) {
            T lastData = this.datas.get(this.datas.size() - 1);
            this.datas.add(this.datas.get(0));
            this.datas.add(0, lastData);
        }

        initBanner();
    }

    //初始化banner
    private void initBanner() {
        setDataList();
        setData();
    }

    //初始化数据集合
    private void setDataList() {
        if (datas != null && datas.size() > 0) {
            holders.clear();//防止多次添加holder
            for (int i = 0; i < datas.size(); i++) {
                // One holder and one view per padded page, so each edge copy gets its own view;
                // every holder is given the whole padded list.
                ViewHolder viewHolder = createViewHolder(getContext());
                // Hooks run in this order: onLayoutBefore, inflate from onItemLayoutId, init,
                // ButterKnife bind, onLayoutAfter.
                viewHolder.onLayoutBefore();
                View view = LayoutInflater.from(getContext()).inflate(viewHolder.onItemLayoutId(), null, false);
                viewHolder.init(view, datas);
                //绑定注入的view
                ButterKnife.bind(viewHolder, view);
                viewHolder.onLayoutAfter();
                holders.add(viewHolder);
            }
        } else {
            LogUtils.e(tag, "The image data set is empty.");
        }
    }

    private ViewPager.OnPageChangeListener mOnPageChangeListener;

    /**
     * 设置viewPager基础数据
     */
    private void setData() {
        currentItem = 1;
        // The adapter and the internal listener are made only once, so calling config again
        // replaces the pages without stacking page listeners.
        if (adapter == null) {
            adapter = new BannerPagerAdapter();
            addOnPageChangeListener(new OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    if (mOnPageChangeListener != null) {
                        mOnPageChangeListener.onPageScrolled(toRealPosition(position),
                                positionOffset, positionOffsetPixels);
                    }
                }

                @Override
                public void onPageSelected(int position) {
                    currentItem = position;

                    if (mOnPageChangeListener != null) {
                        mOnPageChangeListener.onPageSelected(toRealPosition(position));
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    if (mOnPageChangeListener != null) {
                        mOnPageChangeListener.onPageScrollStateChanged(state);
                    }
                    // State 0 is idle and 1 is dragging. In either state, landing on a padded copy
                    // jumps without animation to its twin: with count 3, page 0 becomes 3 and page
                    // 4 becomes 1, so the loop looks endless.
                    switch (state) {
                        case 0:
                            if (currentItem == 0) {
                                setCurrentItem(count, false);
                            } else if (currentItem == count + 1) {
                                setCurrentItem(1, false);
                            }

                            break;
                        case 1:
                            if (currentItem == count + 1) {
                                setCurrentItem(1, false);
                            } else if (currentItem == 0) {
                                setCurrentItem(count, false);
                            }
                            break;
                    }
                }
            });
        }
        setAdapter(adapter);
        setFocusable(true);
        setCurrentItem(1);
        // With one item the pager cannot be swiped, and the task below never advances it either.
        if (count > 1) {
            setScrollable(true);
        } else {
            setScrollable(false);
        }
        if (isAutoPlay) {
            startAutoPlay();
        }
    }

    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            if (count > 1 && isAutoPlay) {
                // Steps through 1..count+1. With count 3, the moves 1→2, 2→3 and 3→4 animate. From
                // page 4, the copy of the first item, 4 % 4 + 1 = 1 gives an unanimated jump to
                // the same content, and the task reposts at once so the next animated move follows
                // without an extra wait.
                currentItem = currentItem % (count + 1) + 1;
                if (currentItem == 1) {
                    setCurrentItem(currentItem, false);
                    handler.post(task);
                } else {
                    setCurrentItem(currentItem);
                    handler.postDelayed(task, delayTime);
                }
            }
        }
    };

    /**
     * 开始轮播
     */
    public void startAutoPlay() {
        // Removing first keeps only one pending task, so repeated calls restart the delay instead
        // of speeding up the loop.
        handler.removeCallbacks(task);
        handler.postDelayed(task, delayTime);
    }

    /**
     * 停止轮播
     */
    public void stopAutoPlay() {
        handler.removeCallbacks(task);
    }

    /**
     * 事件分发
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A touch pauses autoplay on press and restarts the full delay on release or cancel;
        // nothing changes while autoplay is off.
        if (isAutoPlay) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    startAutoPlay();
                    break;
                case MotionEvent.ACTION_DOWN:
                    stopAutoPlay();
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Maps a padded page to an item index: with count 3, page 0 gives -1 % 3 = -1, corrected to 2,
     * and page 4 gives 0. Requires count > 0.
     */
    public int toRealPosition(int position) {
        int realPosition = (position - 1) % count;
        if (realPosition < 0)
            realPosition += count;
        return realPosition;
    }

    class BannerPagerAdapter extends PagerAdapter {

        private ViewHolder currentHolder;
        private int currentPosition;

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each position has its own holder. Its view is detached from any earlier parent
            // before being added, because ViewGroup.addView rejects a view that already has a
            // parent.
            ViewHolder holder = holders.get(position);
            if (holder.getRoot().getParent() != null) {
                ((ViewGroup) holder.getRoot().getParent()).removeView(holder.getRoot());
            }
            //绑定数据
            holder.bindData(position);
            container.addView(holder.getRoot());
            currentHolder = holder;
            currentPosition = position;
            return holder.getRoot();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * ViewHolder泛型抽象类
     *
     * @param <T> 数据类型
     */
    public static abstract class ViewHolder<T> {
        protected View root;
        protected Context context;
        protected ArrayList<T> data;

        public ViewHolder(Context context) {
            this.context = context;
        }

        public void onLayoutBefore() {

        }

        public void onLayoutAfter() {

        }

        public abstract
        @LayoutRes
        int onItemLayoutId();

        /**
         * Called each time the page is instantiated, with the padded page index, which indexes the
         * padded list passed to init.
         */
        public void bindData(int dataPosition) {

        }

        public void init(View view, ArrayList<T> data) {
            this.root = view;
            this.data = data;
        }

        public View getRoot() {
            return this.root;
        }
    }

    /**
     * All items passed to the last config, unpadded and not capped at 15.
     */
    public ArrayList<T> getOriginalDatas() {
        return originalDatas;
    }

    //根据宽高比计算banner的大小
    public void config(int w, int h) {
        // Width becomes the screen width and height keeps the h:w ratio in integer pixels; for
        // example, w 750 and h 300 on a 1080 px screen give 432. Needs existing layout params and
        // an Activity context.
        ViewGroup.LayoutParams params = getLayoutParams();
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        params.height = dm.widthPixels * h / w;
        params.width = dm.widthPixels;
        setLayoutParams(params);
    }

    protected abstract ViewHolder createViewHolder(Context context);

    @Override
    public void setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
        this.mOnPageChangeListener = onPageChangeListener;
    }

    public void releaseBanner() {
        // Clears every pending task and message on the handler, which stops autoplay.
        handler.removeCallbacksAndMessages(null);
    }
}
