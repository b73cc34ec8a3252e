package com.eltenix.fff.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Timeline on the left of each row: a gutter of leftWidth, a grey vertical line through its middle
 * joining the rows, and on each row a dot of dotRadius whose centre sits dotTop below the row top.
 * The line starts at the first dot and ends at the last one.
 */
public class TimelineItemDecoration extends RecyclerView.ItemDecoration {

    private int leftWidth;
    private int dotRadius;
    private int dotTop;
    private Paint linePaint;
    private Paint dotPaint;

    public TimelineItemDecoration(int leftWidth, int dotRadius, int dotTop) {
        this.leftWidth = leftWidth;
        this.dotRadius = dotRadius;
        this.dotTop = dotTop;
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.parseColor("#E8E8E8"));
        linePaint.setStrokeWidth(Math.max(1, dotRadius / 2));
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setColor(Color.parseColor("#3093FE"));
        dotPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(leftWidth, 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        float cx = parent.getPaddingLeft() + leftWidth / 2f;
        int last = state.getItemCount() - 1;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            float top = child.getTop() + child.getTranslationY();
            float bottom = child.getBottom() + child.getTranslationY();
            float cy = top + dotTop;
            // The first row's line begins at its dot, the last row's ends there.
            float lineTop = position == 0 ? cy : top;
            float lineBottom = position == last ? cy : bottom;
            if (lineBottom > lineTop) {
                c.drawLine(cx, lineTop, cx, lineBottom, linePaint);
            }
            c.drawCircle(cx, cy, dotRadius, dotPaint);
        }
    }
}
