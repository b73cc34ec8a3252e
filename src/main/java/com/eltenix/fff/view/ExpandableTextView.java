package com.eltenix.fff.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Text folded to COLLAPSED_LINES lines, with a "展开" toggle under it when the text is longer. A tap
 * on the text or the toggle unfolds it ("收起" folds it again).
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    private static final int COLLAPSED_LINES = 4;

    private TextView tvContent;
    private TextView tvToggle;
    private boolean collapsed = true;
    // Set when the text or the state changes, so the next measure recounts the lines.
    private boolean relayout;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        tvContent = new TextView(context);
        tvContent.setTextColor(Color.parseColor("#555555"));
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvContent.setLineSpacing(0, 1.2f);
        tvContent.setEllipsize(TextUtils.TruncateAt.END);
        tvContent.setOnClickListener(this);
        addView(tvContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        tvToggle = new TextView(context);
        tvToggle.setTextColor(Color.parseColor("#3093FE"));
        tvToggle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvToggle.setGravity(Gravity.END);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        tvToggle.setPadding(0, padding, 0, padding);
        tvToggle.setText("展开");
        tvToggle.setVisibility(GONE);
        tvToggle.setOnClickListener(this);
        addView(tvToggle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(CharSequence text) {
        // New text starts folded.
        collapsed = true;
        tvToggle.setText("展开");
        relayout = true;
        tvContent.setText(text);
        requestLayout();
    }

    @Override
    public void onClick(View v) {
        if (tvToggle.getVisibility() != VISIBLE) {
            return;
        }
        collapsed = !collapsed;
        tvToggle.setText(collapsed ? "展开" : "收起");
        relayout = true;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!relayout || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        relayout = false;
        // Measures the whole text first to learn how many lines it needs.
        tvToggle.setVisibility(GONE);
        tvContent.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (tvContent.getLineCount() <= COLLAPSED_LINES) {
            return;
        }
        if (collapsed) {
            tvContent.setMaxLines(COLLAPSED_LINES);
        }
        tvToggle.setVisibility(VISIBLE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
