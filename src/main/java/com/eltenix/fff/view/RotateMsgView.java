/*
 * Cycles through a CustomAdapter's views inside a FrameLayout, keeping one current child at a
 * time. setAdapter shows item 0 and hooks the adapter's change callback. start posts rotateTask,
 * which calls showNext and then reposts itself, so rotation goes on until the callbacks are
 * removed. The started flag remembers that rotation was asked for, so a data change or a reattach
 * to a window starts the timer again, while a detach only stops it.
 */
package com.eltenix.fff.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Shows the adapter's items one at a time and rotates to the next every ROTATE_INTERVAL ms. In
 * mode 0 the next item slides in from below, in mode 1 from the right. The adapter's
 * notifyDataSetChange starts again from the first item.
 */
public class RotateMsgView extends FrameLayout {

    private static final int ROTATE_INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    public static final int MODE_VERTICAL = 0;
    public static final int MODE_HORIZONTAL = 1;

    private CustomAdapter adapter;
    private int mode = MODE_VERTICAL;
    private int position;
    private View currentView;
    private boolean started;

    /**
     * Each run schedules the next one; a second chain of posts would double the speed, which is
     * why start removes this task before posting it.
     */
    private final Runnable rotateTask = new Runnable() {
        @Override
        public void run() {
            showNext();
            postDelayed(rotateTask, ROTATE_INTERVAL);
        }
    };

    public RotateMsgView(Context context) {
        super(context);
    }

    public RotateMsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(CustomAdapter adapter) {
        this.adapter = adapter;
        adapter.setListener(new CustomAdapter.OnDataSetChangeListener() {
            @Override
            public void onDataSetChange() {
                showFirst();
                if (started) {
                    start();
                }
            }
        });
        showFirst();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Starts rotating; with fewer than two items the first one only stays shown.
     */
    public void start() {
        started = true;
        removeCallbacks(rotateTask);
        if (currentView == null) {
            showFirst();
        }
        if (adapter != null && adapter.getCount() > 1) {
            postDelayed(rotateTask, ROTATE_INTERVAL);
        }
    }

    /**
     * Drops every child, including old views still sliding out, and resets position, so the next
     * rotation shows item 1.
     */
    private void showFirst() {
        removeAllViews();
        currentView = null;
        position = 0;
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        currentView = adapter.getView(0, this);
        addView(currentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void showNext() {
        if (adapter == null || adapter.getCount() < 2) {
            return;
        }
        // Wraps around: with 3 items, position 2 becomes (2 + 1) % 3 = 0.
        position = (position + 1) % adapter.getCount();
        final View oldView = currentView;
        View newView = adapter.getView(position, this);
        addView(newView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        currentView = newView;
        boolean vertical = mode == MODE_VERTICAL;
        // The slide covers the full height or width; before the view has been laid out that is 0,
        // and the change happens with no visible movement.
        float distance = vertical ? getHeight() : getWidth();
        if (vertical) {
            newView.setTranslationY(distance);
            newView.animate().translationY(0).setDuration(ANIM_DURATION).start();
        } else {
            newView.setTranslationX(distance);
            newView.animate().translationX(0).setDuration(ANIM_DURATION).start();
        }
        // The outgoing view slides off the opposite edge and is removed only when its animation
        // ends, so for ANIM_DURATION both views are children.
        if (oldView != null) {
            (vertical ? oldView.animate().translationY(-distance) : oldView.animate().translationX(-distance))
                    .setDuration(ANIM_DURATION)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            removeView(oldView);
                        }
                    }).start();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (started) {
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer but leaves started set, so onAttachedToWindow resumes rotation.
        removeCallbacks(rotateTask);
        super.onDetachedFromWindow();
    }
}
