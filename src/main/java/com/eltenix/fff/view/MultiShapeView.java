/*
 * Draws the image through a rounded-rectangle clip: each onDraw rebuilds the clip path from the
 * current size and padding, clips the canvas, lets ImageView draw, then restores the canvas.
 */
package com.eltenix.fff.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

/**
 * ImageView that shows its picture clipped to a rectangle with rounded corners (4dp), the shape of
 * the house thumbnails in the lists.
 */
public class MultiShapeView extends ImageView {

    private float cornerRadius;
    private Path clipPath = new Path();
    private RectF rect = new RectF();

    public MultiShapeView(Context context) {
        this(context, null);
    }

    public MultiShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The 4dp radius is turned into pixels once here; at density 2 that is 8px.
        cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The clip covers the content area inside the padding and is rebuilt on every draw, so a
        // change of size needs no extra handling.
        rect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        clipPath.reset();
        clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        // Restoring to this save count keeps the clip from reaching anything drawn after this
        // view's own content.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
