/*
 * Draws one step marker of a vertical timeline: an optional line above a filled circle, and an
 * optional line below it that runs down to the parent's height. Sizes, colours and which lines
 * show come from XML attributes or from setters, and each setter invalidates. Once attached, the
 * view sizes itself to the parent's height and to a width of twice the point radius. If the parent
 * has no height yet, it waits for a later global layout pass.
 */
package com.eltenix.fff.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.eltenix.fff.R;
import com.eltenix.fff.util.TDevice;

/**
 * 自定义StepView具备以下特性：
 * 1.默认长度为其父容器的全部长度；
 * 2.两侧的线条可以单独设置不可视；
 * 3.线条、圆点的颜色可以在xml里设置；
 * 4.线条的粗细以及大小也可以在xml里设置；圆点的半径也可以在xml里设置；
 */
public class StepView extends View implements View.OnAttachStateChangeListener {

    private Paint pointPaint;
    private Paint linePaint;
    private int lineWidth;
    private int pointRadius;
    private int pointColor;
    private int lineColor;
    private boolean isDrawTopLine = true;
    private boolean isDrawBottomLine = true;
    /**
     * Height of the parent in pixels, copied on attach or on a layout pass; it is the bottom
     * line's end point and stays 0 until the parent has been measured.
     */
    private int parentHeight;
    /**
     * Distance from the view's top to the circle's top edge, which is also the top line's length.
     */
    private int topLineHeight;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public StepView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public StepView(Context context) {
        this(context, null);
    }

    public StepView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Indices into the styleable array are 0 line colour, 1 line width, 2 point colour, 3
        // point radius and 4 top line height. Colours default to 0, the radius to 5 dp and the
        // line width to 1 dp.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StepView);
        topLineHeight = (int) typedArray.getDimension(4, 0f);
        pointRadius = (int) typedArray.getDimension(3, TDevice.dpToPixel(5f));
        lineWidth = (int) typedArray.getDimension(1, TDevice.dpToPixel(1f));
        pointColor = typedArray.getColor(2, 0);
        lineColor = typedArray.getColor(0, 0);
        typedArray.recycle();
        pointPaint = new Paint();
        linePaint = new Paint();
        pointPaint.setColor(pointColor);
        linePaint.setColor(lineColor);
        // A line wider than the radius is cut to half the radius; for example, radius 10 px with
        // width 12 px gives 5 px.
        if (lineWidth > pointRadius) {
            lineWidth = (int) (pointRadius * 1f / 2);
        }
        linePaint.setStrokeWidth(lineWidth);
        // Listening to its own attach state lets the view size itself from its parent as soon as
        // it has one.
        addOnAttachStateChangeListener(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both lines share this x value, the radius minus half the stroke width; for example,
        // radius 10 and width 2 give 9.
        float lineLeft = pointRadius - lineWidth * 1f / 2;
        // 绘制topLine
        if (isDrawTopLine) {
            canvas.drawLine(lineLeft, 0, lineLeft, topLineHeight, linePaint);
        }
        // The circle's centre is at (radius, topLineHeight + radius), so the circle spans from
        // topLineHeight to topLineHeight + 2 * radius, directly below the top line.
        canvas.drawCircle(pointRadius, topLineHeight + pointRadius, pointRadius, pointPaint);
        // 绘制bottomLine
        if (isDrawBottomLine) {
            // Starts at the circle's bottom edge and runs down to parentHeight.
            canvas.drawLine(lineLeft, topLineHeight + pointRadius + pointRadius, lineLeft, parentHeight, linePaint);
        }
    }

    public void setPointRadius(int pointRadius) {
        this.pointRadius = pointRadius;
        // The stored width is reduced only when it now exceeds the new radius; otherwise the paint
        // keeps its current stroke.
        if (lineWidth > pointRadius) {
            lineWidth = (int) (pointRadius * 1f / 2);
            linePaint.setStrokeWidth(lineWidth);
        }
        invalidate();
    }

    public void setTopLineHeight(int topLineHeight) {
        this.topLineHeight = topLineHeight;
        invalidate();
    }

    public void setPointColor(int pointColor) {
        this.pointColor = pointColor;
        this.pointPaint.setColor(pointColor);
        invalidate();
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        this.linePaint.setColor(lineColor);
        invalidate();
    }

    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
        // The requested width is stored as given, but the paint uses half the radius when the
        // width exceeds the radius, so a later setPointRadius compares against the raw value.
        int theRealWidth = lineWidth > pointRadius ? (int) (pointRadius * 1f / 2) : lineWidth;
        linePaint.setStrokeWidth(theRealWidth);
        invalidate();
    }

    public void setDrawTopLine(boolean drawTopLine) {
        isDrawTopLine = drawTopLine;
        invalidate();
    }

    public void setDrawBottomLine(boolean drawBottomLine) {
        isDrawBottomLine = drawBottomLine;
        invalidate();
    }

    public boolean isDrawTopLine() {
        return isDrawTopLine;
    }

    public boolean isDrawBottomLine() {
        return isDrawBottomLine;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        if (getParent() != null && getParent() instanceof ViewGroup) {
            final ViewGroup parent = (ViewGroup) getParent();
            // A parent that already has a height is used now; otherwise the size is taken from a
            // later layout pass.
            if (parent.getHeight() > 0) {
                // An unchanged height skips the resize, so nothing is laid out again.
                if (parent.getHeight() != parentHeight) {
                    parentHeight = parent.getHeight();
                    // The height follows the parent, and the width fits the circle exactly at 2 *
                    // radius.
                    getLayoutParams().height = parentHeight;
                    getLayoutParams().width = pointRadius * 2;
                    invalidate();
                    // Reassigning the same edited params object requests a new layout with the new
                    // size.
                    setLayoutParams(getLayoutParams());
                }
            } else {
                // This listener runs on every layout pass until the view is detached. The
                // parentHeight comparison stops setLayoutParams from triggering endless relayouts.
                layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (parent.getHeight() > 0) {
                            if (parent.getHeight() != parentHeight) {
                                parentHeight = parent.getHeight();
                                getLayoutParams().height = parentHeight;
                                getLayoutParams().width = pointRadius * 2;
                                invalidate();
                                setLayoutParams(getLayoutParams());
                            }
                        }
                    }
                };
                parent.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Removes the pending layout listener, if there is one, and clears the field so that a new
        // one is created on the next attach.
        if (layoutListener != null) {
            getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }
    }
}
