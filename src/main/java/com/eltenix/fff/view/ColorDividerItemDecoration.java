/*
 * Draws a filled bar of the given colour beneath every row except the last, reserving that space
 * in getItemOffsets and painting into it in onDraw; the two methods must agree on which rows have
 * a divider.
 */
package com.eltenix.fff.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * One pixel line of the given colour between the rows of a vertical list. The last row has none.
 */
public class ColorDividerItemDecoration extends RecyclerView.ItemDecoration {

    private Paint paint;
    /**
     * Height in pixels, not dp, of both the offset and the bar.
     */
    private int dividerHeight = 1;

    public ColorDividerItemDecoration(int color) {
        paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            // position < itemCount - 1 excludes the last item: with 5 items, rows 0 to 3 get the
            // 1px bottom offset.
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                continue;
            }
            // The divider fills the offset left under the row.
            int bottom = parent.getLayoutManager().getDecoratedBottom(child) + Math.round(child.getTranslationY());
            int top = bottom - dividerHeight;
            c.drawRect(left, top, right, bottom, paint);
        }
    }
}
