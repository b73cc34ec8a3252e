/*
 * FrameLayout that asks its parent to stop intercepting touches from a down event until the
 * matching up event. Moves inside it then reach its own children instead of being taken by a
 * scrolling parent. Beyond that it only forwards the standard constructors.
 */
package com.eltenix.fff.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapViewFlContent extends FrameLayout {

    // Keeps the parent from intercepting touches while a gesture is in progress
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(ev.getAction() == MotionEvent.ACTION_DOWN){
            getParent().requestDisallowInterceptTouchEvent(true);
        }else if(ev.getAction() == MotionEvent.ACTION_UP){
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        // Every event still goes through the normal FrameLayout dispatch; only the parent's
        // interception is affected.
        return super.dispatchTouchEvent(ev);
    }

    public MapViewFlContent(Context context) {
        super(context);
    }

    public MapViewFlContent(Context context,
                            AttributeSet attrs) {
        super(context, attrs);
    }

    public MapViewFlContent(Context context,
                            AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
