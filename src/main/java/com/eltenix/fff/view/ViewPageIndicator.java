/*
 * Renders a horizontal row of title tabs for a ViewPager, with an underline under the current tab
 * that follows page scrolling. setTabsItemTitles builds one TextView per title, with optional thin
 * gap views between them, and tags each TextView with its page index so that a click calls
 * setCurrentItem. setViewPager must be called before any click or setTab, since both use
 * mViewPager. It forwards scroll offsets to scroll(), which moves the underline and scrolls the
 * tab row, and forwards page selections to highLightTextView and the optional listeners. The
 * underline's length and start offset are recomputed whenever the size or the number of tabs
 * changes.
 */
package com.eltenix.fff.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltenix.fff.R;
import com.eltenix.fff.util.TDevice;

import java.util.ArrayList;
import java.util.List;

public class ViewPageIndicator extends LinearLayout {
    /**
     * Number of tabs sharing the width when the XML attribute is missing or negative.
     */
    private static int COUNT_DEFAULT_TAL = 4;

    private Paint mPaint;
    private Path mPath;
    /**
     * Underline length in pixels, computed from the tab width unless lineWidth overrides it.
     */
    private int mLineWidth;
    /**
     * Fixed underline length set by setLineWidth; 0 means the computed length is used.
     */
    private int lineWidth;
    /**
     * Underline thickness set by setLineHeight; 0 keeps the paint's 18 px stroke.
     */
    private int lineHeight;
    /**
     * Underline offset in pixels from its start position, set by scroll().
     */
    private int mTranslationX;

    // 初始平移的距离
    private int mInitTranslationX;

    /**
     * Number of tabs sharing the view width; each tab is getWidth() / mTabVisibleCount wide.
     */
    private int mTabVisibleCount;

    private List<String> mTitles;
    private int normalTxtColor = Color.parseColor("#555555");
    private int highLightTxtColor = Color.parseColor("#3093FE");
    private int lightColor = Color.parseColor("#3093FE");
    private ViewPager mViewPager;
    public PageChangeListener mPageChangeListener;
    /**
     * When set, child views alternate title and gap, so page n is child 2n.
     */
    private boolean isAddGap;
    private LayoutParams viewParams;
    /**
     * Gap views currently added; subtracting their count from getChildCount() gives the number of
     * titles.
     */
    private ArrayList<View> gaps = new ArrayList<>();
    private ViewPageIndicatorInterface viewPageIndicatorInterface;
    private int mTagTextSize = 14;

    public ViewPageIndicator(Context context) {
        this(context, null);
    }

    public ViewPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ViewPageIndicator);
        // A negative attribute falls back to the default of 4; setTabsItemTitles later replaces
        // this value with the title count.
        mTabVisibleCount = typedArray.getInt(0, COUNT_DEFAULT_TAL);
        if (mTabVisibleCount < 0) {
            mTabVisibleCount = COUNT_DEFAULT_TAL;
        }
        typedArray.recycle();

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(lightColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(18f);
        mPaint.setPathEffect(new CornerPathEffect(1));

        // 布局完成后让各个tab平分宽度并设置点击事件
        getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Runs on each layout pass until the view has a width and at least one
                        // child. It then gives each TextView an equal share of the width, leaves
                        // gap views at 1 px and unregisters itself.
                        if (getWidth() > 0) {
                            int cCount = getChildCount();
                            if (cCount != 0) {
                                View view;
                                for (int i = 0; i < cCount; i++) {
                                    view = getChildAt(i);
                                    if (view instanceof TextView) {
                                        LayoutParams lp = (LayoutParams) view
                                                .getLayoutParams();
                                        lp.width = 0;
                                        lp.weight = 1;
                                        view.setLayoutParams(lp);
                                    }
                                }
                                setItemClickEvent();
                                getViewTreeObserver()
                                        .removeOnGlobalLayoutListener(this);
                            }
                        }
                    }
                });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 初始化线的宽度 = tab.width * 0.9 / 2
        mLineWidth = w / mTabVisibleCount * 9 / 20;
        // A fixed length from setLineWidth takes the place of the computed one, and the start
        // offset below still centres whichever length is used.
        if (lineWidth != 0) {
            mLineWidth = lineWidth;
        }
        // 初始的位置 = 1/2.tab.width - 1/2.mLineWidth
        mInitTranslationX = w / mTabVisibleCount / 2 - mLineWidth / 2;
        // With w = 1080 and 4 tabs, each tab is 270 px and the line is 270 * 9 / 20 = 121 px. The
        // start offset is 135 - 60 = 75, which centres the line under the first tab, and the path
        // is then rebuilt at that length.
        initLine();
    }

    /**
     * 初始化下划线
     */
    private void initLine() {
        mPath = new Path();
        // lineHeight sets the underline's thickness only here, so setLineHeight shows only after
        // the next rebuild.
        if (lineHeight != 0) mPaint.setStrokeWidth(lineHeight);
        // A horizontal segment inset 4 px at each end; close() just returns the path to its start
        // point.
        mPath.moveTo(4, 0);
        mPath.lineTo(mLineWidth - 4, 0);
        mPath.close();
    }

    @Override
    protected void dispatchDraw(@NonNull Canvas canvas) {
        // Drawing after the children puts the underline on top of the tabs.
        super.dispatchDraw(canvas);
        // save and restore keep the translation out of later drawing; the path's y of 0 lands on
        // the view's bottom edge, so the stroke is centred on that edge.
        canvas.save();
        // 移动的距离加上最开始的位置
        canvas.translate(mInitTranslationX + mTranslationX, getHeight());
        canvas.drawPath(mPath, mPaint);
        canvas.restore();
    }

    /**
     * 页面滚动时移动下划线
     *
     * @param position
     * @param positionOffset
     */
    public void scroll(int position, float positionOffset) {
        // 每页的宽度
        int uWidth = getWidth() / mTabVisibleCount;

        // mTranslationX就是下划线的移动
        mTranslationX = (int) (uWidth * (position + positionOffset));

        // The underline moves by uWidth * (position + offset); for example, 270 px tabs at
        // position 1, half way to 2, give 405 px. The row scrolls only when there are more titles
        // than visible tabs and the move is forward past slot count - 2. For example, 4 visible, 6
        // titles and 270 px tabs at position 2 with offset 0.5 scroll to 0 * 270 + 135 = 135.
        if (mTabVisibleCount != 1) {
            // 是否出现滚动
            if (position >= (mTabVisibleCount - 2) && positionOffset > 0
                    && getChildCount() - gaps.size() > mTabVisibleCount) {

                // 最后一个的时候不需要往下滚动了
                if (position != getChildCount() - gaps.size() - 2) {
                    // The scroll distance is the number of whole tabs past slot count - 2, plus
                    // the fraction of the current move.
                    this.scrollTo(
                            (position - (mTabVisibleCount - 2)) * uWidth
                                    + (int) (uWidth * positionOffset), 0);
                }
            }

        } else {
            // With one visible tab, each page fills the width, so the row scrolls by exactly one
            // tab per page.
            this.scrollTo(position * uWidth
                    + (int) (uWidth * positionOffset), 0);
        }
        // 重绘
        invalidate();
    }

    public void setOnPageChangeListener(PageChangeListener listener) {
        this.mPageChangeListener = listener;
    }

    public void setViewPager(@NonNull ViewPager viewPager, int pos) {
        this.mViewPager = viewPager;
        // The listener is added rather than replacing earlier ones, so calling setViewPager again
        // registers a second one.
        this.mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                scroll(position, positionOffset);
                if (mPageChangeListener != null) {
                    mPageChangeListener.onPageScrolled(position,
                            positionOffset, positionOffsetPixels);
                }

            }

            @Override
            public void onPageSelected(int position) {
                int realIndex = position;
                // Gap views sit between the titles, so page n maps to child 2n; the listeners
                // still receive the page index.
                if (isAddGap) realIndex = position * 2;
                if (mPageChangeListener != null) {
                    mPageChangeListener.onPageSelected(position);
                }
                highLightTextView(realIndex);
                if (viewPageIndicatorInterface != null)
                    viewPageIndicatorInterface.click(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mPageChangeListener != null) {
                    mPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
        // The starting title is also highlighted directly below, so it is coloured even if no
        // selection callback follows.
        this.mViewPager.setCurrentItem(pos);
        // 有分隔线时标题位于偶数位
        highLightTextView(isAddGap ? pos * 2 : pos);

    }

    public void setTab(int post) {
        // Needs setViewPager first; the indicator learns of the change through onPageSelected.
        mViewPager.setCurrentItem(post);
    }


    public void setTabsItemTitles(List<String> titles) {
        setTabsItemTitles(titles, false);
    }

    public void setTabsItemTitles(List<String> titles, boolean isAddGap) {
        int viewBg = 0;
        this.isAddGap = isAddGap;
        if (isAddGap) {
            int dp10 = (int) TDevice.dpToPixel(10);
            viewParams = new LayoutParams(1, LayoutParams.MATCH_PARENT);
            viewParams.setMargins(0, dp10, 0, dp10);
            viewBg = Color.parseColor("#DCDCDC");
        }
        // A null or empty list leaves the current tabs in place, but the underline below is still
        // recomputed for mTabVisibleCount.
        if (titles != null && titles.size() > 0) {
            this.removeAllViews();
            gaps.clear();
            mTitles = titles;
            // All titles become visible at once, which replaces any count from XML or from
            // setVisibleTabCount.
            mTabVisibleCount = mTitles.size();
            TextView view;
            String lastTitle = mTitles.get(mTitles.size() - 1);
            for (String title : mTitles) {
                view = generateTextView(title);
                // The tag is the page index used on click: the number of titles added before this one.
                view.setTag(getChildCount() - gaps.size());
                addView(view);
                // Each title's text is compared with the last title to decide whether a 1 px gap
                // with 10 dp vertical margins follows it.
                if (isAddGap && !title.equals(lastTitle)) {
                    View gap = new View(getContext());
                    gap.setBackgroundColor(viewBg);
                    gap.setLayoutParams(viewParams);
                    gaps.add(gap);
                    addView(gap);
                }
            }
            // Click handlers are set here and again on the first layout pass, which replaces them
            // with equivalent ones.
            setItemClickEvent();
        }

        // 按新的tab数量重新计算下划线
        if (getWidth() > 0) {
            mLineWidth = getWidth() / mTabVisibleCount * 9 / 20;
            if (lineWidth != 0) {
                mLineWidth = lineWidth;
            }
            mInitTranslationX = getWidth() / mTabVisibleCount / 2 - mLineWidth
                    / 2;
            initLine();
        }
    }


    /**
     * The text colours affect only views created or recoloured afterwards; existing tabs change at
     * the next highLightTextView or resetTextViewColor.
     */
    public void setNormalTxtColor(int normalTxtColor) {
        this.normalTxtColor = normalTxtColor;
    }

    public void setHighLightTxtColor(int highLightTxtColor) {
        this.highLightTxtColor = highLightTxtColor;
    }

    public void setLightColor(int lightColor) {
        // The paint changes at once, but the underline shows the new colour only at the next
        // redraw.
        this.lightColor = lightColor;
        mPaint.setColor(lightColor);
    }

    public void setVisibleTabCount(int count) {
        // Takes effect at the next size change, and setTabsItemTitles overwrites it with the title
        // count.
        this.mTabVisibleCount = count;
    }

    public void setTagTextSize(int size) {
        // Applied in sp to TextViews generated after this call.
        mTagTextSize = size;
    }

    public void setLineWidth(int lineWidth) {
        // Used when the underline is next rebuilt, on a size change or when new titles are set.
        this.lineWidth = lineWidth;
    }

    private TextView generateTextView(String title) {
        TextView tv = new TextView(getContext());
        // Zero width with weight 1 splits the row evenly among the titles.
        LayoutParams lp = new LayoutParams(0,
                LayoutParams.MATCH_PARENT, 1f);
        tv.setText(title);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTagTextSize);
        tv.setTextColor(normalTxtColor);
        tv.setLayoutParams(lp);
        return tv;
    }

    public void resetTextViewColor() {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            // Only TextViews are reset; gap views are plain Views and are skipped.
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(normalTxtColor);
            }
        }
    }

    /**
     * 高亮文本
     *
     * @param pos
     */
    public void highLightTextView(int pos) {
        resetTextViewColor();
        // pos is a child index, so callers pass 2n for page n when gaps are on. For an index out
        // of range getChildAt returns null, and nothing is highlighted.
        View view = getChildAt(pos);
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(highLightTxtColor);
        }
    }

    /**
     * 设置点击事件
     */
    public void setItemClickEvent() {
        int cCount = getChildCount();
        for (int i = 0; i < cCount; i++) {
            View view = getChildAt(i);
            if (view instanceof TextView) {
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tag is the page index set in setTabsItemTitles; setViewPager must
                        // have been called before the click.
                        mViewPager.setCurrentItem((Integer) v.getTag());
                    }
                });
            }
        }
    }

    public void setLineHeight(int lineHeight) {
        this.lineHeight = lineHeight;
    }

    public ViewPageIndicatorInterface getViewPageIndicatorInterface() {
        return viewPageIndicatorInterface;
    }

    public void setViewPageIndicatorInterface(ViewPageIndicatorInterface viewPageIndicatorInterface) {
        this.viewPageIndicatorInterface = viewPageIndicatorInterface;
    }

    /**
     * Mirrors ViewPager's page callbacks; setViewPager forwards each one with its arguments
     * unchanged.
     */
    public interface PageChangeListener {
        void onPageScrolled(int position, float positionOffset,
                            int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    /**
     * Called from onPageSelected with the page index, so it fires after swipes as well as after
     * tab clicks.
     */
    public interface ViewPageIndicatorInterface {

        /**
         * 点击后运行的方法
         *
         * @param position
         */
        void click(int position);
    }
}
