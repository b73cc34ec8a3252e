// Stand-in for the youth banner 1.4 (com.youth.banner), which no registry serves.
// A ViewPager of images loaded through the ImageLoader, looping (a copy of the last page before
// the first and of the first after the last), with autoplay, a title strip and a dot or number
// indicator.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout implements ViewPager.OnPageChangeListener {
    private int bannerStyle = BannerConfig.CIRCLE_INDICATOR;
    private int indicatorGravity = Gravity.CENTER;
    private int delayTime = BannerConfig.TIME;
    private boolean isAutoPlay = BannerConfig.IS_AUTO_PLAY;
    private int count;
    private int currentItem;

    private final List imageUrls = new ArrayList();
    private final List<String> titles = new ArrayList<>();
    private final List<View> imageViews = new ArrayList<>();
    private final List<View> indicatorDots = new ArrayList<>();
    private ImageLoaderInterface imageLoader;
    private OnBannerListener listener;

    private final ViewPager viewPager;
    private final LinearLayout circleIndicator;
    private final TextView numIndicator;
    private final LinearLayout titleView;
    private final TextView bannerTitle;
    private final LinearLayout titleIndicator;
    private final TextView numIndicatorInside;

    private final WeakHandler handler = new WeakHandler();
    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            if (count > 1 && isAutoPlay) {
                currentItem = currentItem % (count + 1) + 1;
                if (currentItem == 1) {
                    viewPager.setCurrentItem(currentItem, false);
                    handler.post(task);
                } else {
                    // The library swaps in its own scroller with a settable scroll time to slow
                    // this animated step, whereas this stub keeps ViewPager's default page
                    // animation.
                    viewPager.setCurrentItem(currentItem);
                    handler.postDelayed(task, delayTime);
                }
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attributes reach only FrameLayout in this stub, whereas the library's Banner also reads
     * its own styled attributes from them, such as delay time, autoplay and indicator size.
     */
    public Banner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        int margin = dp(8);

        viewPager = new ViewPager(context);
        viewPager.addOnPageChangeListener(this);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        circleIndicator = new LinearLayout(context);
        circleIndicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams circleParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        circleParams.bottomMargin = margin;
        addView(circleIndicator, circleParams);

        numIndicator = new TextView(context);
        numIndicator.setTextColor(Color.WHITE);
        numIndicator.setGravity(Gravity.CENTER);
        GradientDrawable numBackground = new GradientDrawable();
        numBackground.setShape(GradientDrawable.OVAL);
        numBackground.setColor(Color.parseColor("#80000000"));
        numIndicator.setBackground(numBackground);
        LayoutParams numParams = new LayoutParams(dp(40), dp(40), Gravity.BOTTOM | Gravity.RIGHT);
        numParams.setMargins(margin, margin, margin, margin);
        addView(numIndicator, numParams);

        titleView = new LinearLayout(context);
        titleView.setOrientation(LinearLayout.HORIZONTAL);
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        titleView.setBackgroundColor(Color.parseColor("#44000000"));
        titleView.setPadding(margin, 0, margin, 0);
        bannerTitle = new TextView(context);
        bannerTitle.setTextColor(Color.WHITE);
        bannerTitle.setSingleLine(true);
        bannerTitle.setEllipsize(TextUtils.TruncateAt.END);
        titleView.addView(bannerTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleIndicator = new LinearLayout(context);
        titleIndicator.setOrientation(LinearLayout.HORIZONTAL);
        titleView.addView(titleIndicator, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        numIndicatorInside = new TextView(context);
        numIndicatorInside.setTextColor(Color.WHITE);
        titleView.addView(numIndicatorInside, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(titleView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(32), Gravity.BOTTOM));

        applyStyle();
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        this.isAutoPlay = isAutoPlay;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /**
     * BannerConfig.LEFT, CENTER or RIGHT: where the dots of CIRCLE_INDICATOR sit.
     */
    public Banner setIndicatorGravity(int type) {
        switch (type) {
            case BannerConfig.LEFT:
                this.indicatorGravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                break;
            case BannerConfig.RIGHT:
                this.indicatorGravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                break;
            default:
                this.indicatorGravity = Gravity.CENTER;
                break;
        }
        return this;
    }

    public Banner setBannerTitles(List<String> titles) {
        this.titles.clear();
        if (titles != null) {
            this.titles.addAll(titles);
        }
        return this;
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    @SuppressWarnings("unchecked")
    public Banner setImages(List<?> imageUrls) {
        this.imageUrls.clear();
        if (imageUrls != null) {
            this.imageUrls.addAll(imageUrls);
        }
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Builds (or rebuilds) the pages, titles and indicator from what was set, and starts autoplay.
     */
    public Banner start() {
        stopAutoPlay();
        count = imageUrls.size();
        applyStyle();
        createIndicator();
        createImages();
        viewPager.setAdapter(new BannerPagerAdapter());
        currentItem = count > 1 ? 1 : 0;
        viewPager.setCurrentItem(currentItem, false);
        showPosition(0);
        startAutoPlay();
        return this;
    }

    public void startAutoPlay() {
        handler.removeCallbacks(task);
        if (isAutoPlay && count > 1) {
            handler.postDelayed(task, delayTime);
        }
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(task);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isAutoPlay) {
            int action = ev.getAction();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
                    || action == MotionEvent.ACTION_OUTSIDE) {
                startAutoPlay();
            } else if (action == MotionEvent.ACTION_DOWN) {
                stopAutoPlay();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    /**
     * Page position in the looping pager to the index in the images list.
     */
    private int toRealPosition(int position) {
        if (count <= 1) {
            return 0;
        }
        int realPosition = (position - 1) % count;
        if (realPosition < 0) {
            realPosition += count;
        }
        return realPosition;
    }

    private void applyStyle() {
        boolean hasTitle = bannerStyle == BannerConfig.NUM_INDICATOR_TITLE || bannerStyle == BannerConfig.CIRCLE_INDICATOR_TITLE;
        boolean several = count > 1;
        titleView.setVisibility(hasTitle ? View.VISIBLE : View.GONE);
        titleIndicator.setVisibility(bannerStyle == BannerConfig.CIRCLE_INDICATOR_TITLE && several ? View.VISIBLE : View.GONE);
        numIndicatorInside.setVisibility(bannerStyle == BannerConfig.NUM_INDICATOR_TITLE && several ? View.VISIBLE : View.GONE);
        circleIndicator.setVisibility(bannerStyle == BannerConfig.CIRCLE_INDICATOR && several ? View.VISIBLE : View.GONE);
        circleIndicator.setGravity(indicatorGravity);
        numIndicator.setVisibility(bannerStyle == BannerConfig.NUM_INDICATOR && several ? View.VISIBLE : View.GONE);
    }

    private void createIndicator() {
        indicatorDots.clear();
        circleIndicator.removeAllViews();
        titleIndicator.removeAllViews();
        LinearLayout target = bannerStyle == BannerConfig.CIRCLE_INDICATOR_TITLE ? titleIndicator : circleIndicator;
        if (bannerStyle != BannerConfig.CIRCLE_INDICATOR && bannerStyle != BannerConfig.CIRCLE_INDICATOR_TITLE) {
            return;
        }
        int size = dp(6);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = dp(3);
            params.rightMargin = dp(3);
            target.addView(dot, params);
            indicatorDots.add(dot);
        }
    }

    private void createImages() {
        imageViews.clear();
        if (count == 0) {
            return;
        }
        int pages = count > 1 ? count + 2 : 1;
        for (int i = 0; i < pages; i++) {
            Object url = imageUrls.get(toRealPosition(i));
            View imageView = null;
            if (imageLoader != null) {
                imageView = imageLoader.createImageView(getContext());
            }
            if (imageView == null) {
                imageView = new ImageView(getContext());
            }
            if (imageView instanceof ImageView) {
                ((ImageView) imageView).setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            imageViews.add(imageView);
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), url, imageView);
            }
        }
    }

    private void showPosition(int realPosition) {
        for (int i = 0; i < indicatorDots.size(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == realPosition ? Color.WHITE : Color.parseColor("#88ffffff"));
            indicatorDots.get(i).setBackground(dot);
        }
        String number = (realPosition + 1) + "/" + count;
        numIndicator.setText(number);
        numIndicatorInside.setText(number);
        bannerTitle.setText(realPosition < titles.size() ? titles.get(realPosition) : "");
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentItem = position;
        if (count > 0) {
            showPosition(toRealPosition(position));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (count <= 1) {
            return;
        }
        // Once a page settles on a copy, jump without animation to the page it copies.
        if (state == ViewPager.SCROLL_STATE_IDLE || state == ViewPager.SCROLL_STATE_DRAGGING) {
            if (currentItem == 0) {
                viewPager.setCurrentItem(count, false);
            } else if (currentItem == count + 1) {
                viewPager.setCurrentItem(1, false);
            }
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = imageViews.get(position);
            container.addView(view);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.OnBannerClick(toRealPosition(position));
                    }
                }
            });
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
