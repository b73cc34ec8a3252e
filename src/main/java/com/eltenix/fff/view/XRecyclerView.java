/*
 * Adds two loading states to a RecyclerView. dispatchTouchEvent sees vertical finger movement
 * before the list does: at the top of the list, downward movement is consumed and added up in
 * pullDistance, which draw uses to shift the content down and paint a hint band above it. Letting
 * go past refreshDistance sets isRefreshing and calls onRefresh. onScrollStateChanged sets
 * isLoadingMore and calls onLoadMore when scrolling stops at the last item, and draw paints a
 * status band for each flag while it is set.
 */
package com.eltenix.fff.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * RecyclerView with pull-to-refresh and load-more. Pulling the list down while it is at its top,
 * past REFRESH_DISTANCE_DP, and letting go calls onRefresh; coming to rest on the last item calls
 * onLoadMore. Either stays in progress, and is not called again, until reset().
 */
public class XRecyclerView extends RecyclerView {

    private static final int REFRESH_DISTANCE_DP = 60;

    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean isRefreshing;
    private boolean isLoadingMore;
    private LoadingListener loadingListener;

    /**
     * -1 means no finger position is known, as when a move arrives without an ACTION_DOWN first;
     * that move then only records its position, with dy 0.
     */
    private float lastY = -1;
    // How far the list is pulled down, already damped to half the finger's way.
    private float pullDistance;
    private int refreshDistance;
    private int bandHeight;
    private Paint bandPaint;
    private Paint textPaint;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshDistance = dp(REFRESH_DISTANCE_DP);
        bandHeight = dp(40);
        bandPaint = new Paint();
        bandPaint.setColor(Color.parseColor("#F5F5F5"));
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getResources().getDisplayMetrics()));
    }

    public void setLoadingListener(LoadingListener listener) {
        this.loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        this.pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnable(boolean enabled) {
        this.loadingMoreEnabled = enabled;
    }

    /**
     * Ends a refresh or a load-more, so the next pull or the next arrival at the end starts one
     * again.
     */
    public void reset() {
        isRefreshing = false;
        isLoadingMore = false;
        pullDistance = 0;
        invalidate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                pullDistance = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (lastY == -1) {
                    lastY = ev.getRawY();
                }
                float dy = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // canScrollVertically(-1) false means the list is at its top. Once a pull has
                // begun, upward moves are still captured, so the finger shrinks the pull back
                // toward 0 instead of scrolling the list.
                if (pullRefreshEnabled && !isRefreshing && !canScrollVertically(-1)
                        && (pullDistance > 0 || dy > 0)) {
                    // Clamped to 0..2 * refreshDistance. With refreshDistance 120px (60dp at
                    // density 2), a 300px downward drag gives 150px, past the threshold; the value
                    // stops growing at 240px.
                    pullDistance = Math.max(0, Math.min(pullDistance + dy / 2, refreshDistance * 2));
                    invalidate();
                    // The list itself does not move while it is being pulled.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                if (pullDistance > 0) {
                    // A cancelled gesture never refreshes, however far it was pulled.
                    boolean refresh = pullDistance >= refreshDistance && ev.getActionMasked() == MotionEvent.ACTION_UP;
                    pullDistance = 0;
                    invalidate();
                    // The pull ends the gesture: the row under the finger gets a cancel, not a
                    // click.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                    if (refresh) {
                        // Set before the callback, so a reset called from inside onRefresh is not
                        // overwritten.
                        isRefreshing = true;
                        if (loadingListener != null) {
                            loadingListener.onRefresh();
                        }
                    }
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Only checked when scrolling comes to rest; a running refresh blocks load-more, and an
        // empty adapter never starts it.
        if (state == SCROLL_STATE_IDLE && loadingMoreEnabled && !isLoadingMore && !isRefreshing
                && loadingListener != null && getAdapter() != null && getAdapter().getItemCount() > 0
                && findLastVisiblePosition() >= getAdapter().getItemCount() - 1) {
            isLoadingMore = true;
            invalidate();
            loadingListener.onLoadMore();
        }
    }

    /**
     * For layout managers other than LinearLayoutManager this falls back to the adapter position
     * of the last child in child order. With no children it gives NO_POSITION, which never reaches
     * the load-more threshold.
     */
    private int findLastVisiblePosition() {
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (getChildCount() == 0) {
            return NO_POSITION;
        }
        View last = getChildAt(getChildCount() - 1);
        return getChildAdapterPosition(last);
    }

    @Override
    public void draw(Canvas canvas) {
        if (pullDistance > 0) {
            // The content follows the finger; the space opened above it shows the hint.
            int save = canvas.save();
            canvas.translate(0, pullDistance);
            super.draw(canvas);
            canvas.restoreToCount(save);
            // The hint band fills exactly the gap opened above the content, from 0 to
            // pullDistance, and switches to the other text once the pull reaches refreshDistance.
            drawBand(canvas, 0, pullDistance, pullDistance >= refreshDistance ? "释放立即刷新" : "下拉刷新");
        } else {
            super.draw(canvas);
        }
        // Status bands are drawn after the content so they cover it: the refresh band over the top
        // bandHeight pixels, the load-more band over the bottom ones.
        if (isRefreshing) {
            drawBand(canvas, 0, bandHeight, "正在刷新...");
        }
        if (isLoadingMore) {
            drawBand(canvas, getHeight() - bandHeight, getHeight(), "正在加载...");
        }
    }

    private void drawBand(Canvas canvas, float top, float bottom, String text) {
        canvas.drawRect(0, top, getWidth(), bottom, bandPaint);
        // Baseline for vertical centring: ascent is negative, so with ascent -12 and descent 3 the
        // baseline sits 4.5px below the band's middle.
        float centerY = (top + bottom) / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, getWidth() / 2f, centerY, textPaint);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Either state stays set after its callback until the listener calls reset on this view.
     */
    public interface LoadingListener {

        void onRefresh();

        void onLoadMore();
    }
}
