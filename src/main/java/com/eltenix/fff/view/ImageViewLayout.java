/*
 * setData rebuilds all children: one center-cropped ImageView per entry loaded through
 * ImageLoadUtil, then the add tile if showAdd is set. onMeasure sizes every child to one tile size
 * and onLayout places them row by row, both computing the column count the same way from the
 * width, tile width and horizontal spacing. Clicks go to one OnclickImageListener, which may be
 * set before or after setData since the handlers read the field only when clicked.
 */
package com.eltenix.fff.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltenix.fff.util.ImageLoadUtil;

import java.util.ArrayList;

/**
 * Grid of picked pictures, optionally followed by an add tile ("+"). A tap reports the picture's
 * index as the option, or -1 for the add tile, together with the shown list.
 */
public class ImageViewLayout extends ViewGroup {

    private static final int COLUMNS = 3;

    private ArrayList<String> data = new ArrayList<>();
    private OnclickImageListener onclickImageListener;

    // An item size of 0 makes square tiles, COLUMNS to a row, filling the width.
    private int itemWidth;
    private int itemHeight;
    private int horizontalSpacing;
    private int verticalSpacing;

    public ImageViewLayout(Context context) {
        super(context);
    }

    public ImageViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnclickImageListener(OnclickImageListener onclickImageListener) {
        this.onclickImageListener = onclickImageListener;
    }

    /**
     * Shows the pictures with the add tile after them.
     */
    public void setData(ArrayList<String> data, Activity activity, int paddingLeft, int paddingTop, int paddingRight,
                        int paddingBottom, int itemWidth, int itemHeight, int horizontalSpacing, int verticalSpacing) {
        setData(true, data, activity, paddingLeft, paddingTop, paddingRight, paddingBottom, itemWidth, itemHeight,
                horizontalSpacing, verticalSpacing);
    }

    /**
     * data (local paths or urls) is kept, not copied, and handed back to the click listener.
     * Sizes and spacings are in pixels.
     */
    public void setData(boolean showAdd, ArrayList<String> data, Activity activity, int paddingLeft, int paddingTop,
                        int paddingRight, int paddingBottom, int itemWidth, int itemHeight, int horizontalSpacing,
                        int verticalSpacing) {
        // The list is stored by reference, so a caller changing it afterwards changes what
        // listeners receive, but not the shown tiles until setData runs again.
        this.data = data;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

        removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            // Final copy of the loop index so each click handler reports its own position.
            final int index = i;
            ImageView iv = new ImageView(activity);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setBackgroundColor(Color.parseColor("#EEEEEE"));
            iv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onclickImageListener != null) {
                        onclickImageListener.onclick(v, index, ImageViewLayout.this.data);
                    }
                }
            });
            addView(iv);
            ImageLoadUtil.load(activity, iv, data.get(i));
        }
        if (showAdd) {
            TextView tvAdd = new TextView(activity);
            tvAdd.setText("+");
            tvAdd.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
            tvAdd.setTextColor(Color.parseColor("#999999"));
            tvAdd.setGravity(Gravity.CENTER);
            tvAdd.setBackgroundColor(Color.parseColor("#F2F2F2"));
            tvAdd.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onclickImageListener != null) {
                        // -1 marks the add tile, so a listener can tell it apart from picture
                        // indexes 0 and up.
                        onclickImageListener.onclick(v, -1, ImageViewLayout.this.data);
                    }
                }
            });
            addView(tvAdd);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int contentWidth = width - getPaddingLeft() - getPaddingRight();
        // Example: width 720, padding 20 on each side, spacing 10: content 680, tile (680 - 20) /
        // 3 = 220 wide and, with itemHeight 0, 220 high.
        int tileWidth = itemWidth > 0 ? itemWidth
                : Math.max(0, (contentWidth - horizontalSpacing * (COLUMNS - 1)) / COLUMNS);
        int tileHeight = itemHeight > 0 ? itemHeight : tileWidth;
        // Columns are how many tile-plus-spacing steps fit, with one spacing added back since the
        // last tile needs none: (680 + 10) / 230 = 3, while a fixed itemWidth of 150 gives 690 /
        // 160 = 4. The max calls keep this at least 1 and avoid dividing by zero.
        int columns = Math.max(1, (contentWidth + horizontalSpacing) / Math.max(1, tileWidth + horizontalSpacing));
        int childSpecW = MeasureSpec.makeMeasureSpec(tileWidth, MeasureSpec.EXACTLY);
        int childSpecH = MeasureSpec.makeMeasureSpec(tileHeight, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childSpecW, childSpecH);
        }
        // Ceiling division: 7 children in 3 columns make 3 rows.
        int rows = (getChildCount() + columns - 1) / columns;
        // No spacing above the first row; with no children the height is only the padding.
        int height = getPaddingTop() + getPaddingBottom() + (rows > 0 ? rows * tileHeight + (rows - 1) * verticalSpacing : 0);
        // The width always takes the size of the spec.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() == 0) {
            return;
        }
        int contentWidth = r - l - getPaddingLeft() - getPaddingRight();
        // The first child gives the tile size because onMeasure measures every child to the same
        // size.
        int tileWidth = getChildAt(0).getMeasuredWidth();
        int tileHeight = getChildAt(0).getMeasuredHeight();
        int columns = Math.max(1, (contentWidth + horizontalSpacing) / Math.max(1, tileWidth + horizontalSpacing));
        for (int i = 0; i < getChildCount(); i++) {
            // Fills row by row: with 3 columns, child 4 goes to column 1 of row 1.
            int left = getPaddingLeft() + (i % columns) * (tileWidth + horizontalSpacing);
            int top = getPaddingTop() + (i / columns) * (tileHeight + verticalSpacing);
            getChildAt(i).layout(left, top, left + tileWidth, top + tileHeight);
        }
    }

    public interface OnclickImageListener {
        void onclick(View view, int option, ArrayList<String> data);
    }
}
