package com.eltenix.fff.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltenix.fff.R;

/**
 * Top bar of a screen, 48dp high: a back button on the left, the title in the middle and a text or
 * an icon on the right. The bar is primary blue with white text; on a light background set by
 * setBgColor the text and the back arrow turn dark so they stay readable.
 */
public class TitleView extends RelativeLayout {

    private static final int COLOR_BG = Color.parseColor("#3093FE");
    private static final int COLOR_DARK = Color.parseColor("#333333");

    private ImageView ivLeft;
    private TextView tvTitle;
    private TextView tvRight;
    private ImageView ivRight;

    private int barHeight;
    // Colour of the title, the back arrow and an uncoloured right text.
    private int foregroundColor = Color.WHITE;
    // True once setTitle(String, int) fixed the title colour; setBgColor then leaves it.
    private boolean titleColorFixed;
    private boolean rightTxtColorFixed;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        barHeight = dp(48);
        setBackgroundColor(COLOR_BG);

        ivLeft = new ImageView(context);
        ivLeft.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        ivLeft.setPadding(dp(14), dp(14), dp(14), dp(14));
        ivLeft.setVisibility(GONE);
        LayoutParams leftParams = new LayoutParams(dp(48), LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(ivLeft, leftParams);

        tvTitle = new TextView(context);
        tvTitle.setTextColor(foregroundColor);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setSingleLine(true);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvTitle.setMaxWidth(context.getResources().getDisplayMetrics().widthPixels - dp(180));
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(tvTitle, titleParams);

        tvRight = new TextView(context);
        tvRight.setTextColor(foregroundColor);
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvRight.setGravity(Gravity.CENTER);
        tvRight.setPadding(dp(14), 0, dp(14), 0);
        tvRight.setVisibility(GONE);
        LayoutParams rightTxtParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightTxtParams.addRule(ALIGN_PARENT_RIGHT);
        rightTxtParams.addRule(CENTER_VERTICAL);
        addView(tvRight, rightTxtParams);

        ivRight = new ImageView(context);
        ivRight.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        ivRight.setPadding(dp(12), dp(12), dp(12), dp(12));
        ivRight.setVisibility(GONE);
        LayoutParams rightIvParams = new LayoutParams(dp(48), LayoutParams.MATCH_PARENT);
        rightIvParams.addRule(ALIGN_PARENT_RIGHT);
        rightIvParams.addRule(CENTER_VERTICAL);
        addView(ivRight, rightIvParams);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A layout that gives no exact height gets the bar's own 48dp.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(barHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * showBack shows the back arrow, which finishes the activity holding this bar. showRight shows
     * the right text and icon; setRightTxt and setIvRight show them anyway.
     */
    public TitleView setTitle(String title, boolean showBack, boolean showRight) {
        tvTitle.setText(title);
        if (showBack) {
            setIvLeft(R.mipmap.img_back_arrow_white, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Activity activity = findActivity(getContext());
                    if (activity != null) {
                        activity.finish();
                    }
                }
            });
        } else {
            ivLeft.setVisibility(GONE);
        }
        int rightVisibility = showRight ? VISIBLE : GONE;
        if (!TextUtils.isEmpty(tvRight.getText())) {
            tvRight.setVisibility(rightVisibility);
        }
        if (ivRight.getDrawable() != null) {
            ivRight.setVisibility(rightVisibility);
        }
        return this;
    }

    /**
     * Sets the title with its colour. The back arrow is not shown; add it with setIvLeft.
     */
    public TitleView setTitle(String title, int color) {
        tvTitle.setText(title);
        tvTitle.setTextColor(color);
        titleColorFixed = true;
        return this;
    }

    public TitleView setIvLeft(@DrawableRes int res, OnClickListener listener) {
        ivLeft.setImageResource(res);
        tintBack();
        ivLeft.setOnClickListener(listener);
        ivLeft.setVisibility(VISIBLE);
        return this;
    }

    public TitleView setIvRight(@DrawableRes int res, OnClickListener listener) {
        ivRight.setImageResource(res);
        ivRight.setOnClickListener(listener);
        ivRight.setVisibility(VISIBLE);
        tvRight.setVisibility(GONE);
        return this;
    }

    public TitleView setRightTxt(String text) {
        tvRight.setText(text);
        tvRight.setTextColor(foregroundColor);
        rightTxtColorFixed = false;
        tvRight.setVisibility(VISIBLE);
        ivRight.setVisibility(GONE);
        return this;
    }

    public TitleView setRightTxt(int color, String text) {
        tvRight.setText(text);
        tvRight.setTextColor(color);
        rightTxtColorFixed = true;
        tvRight.setVisibility(VISIBLE);
        ivRight.setVisibility(GONE);
        return this;
    }

    public TitleView setRightTxtClick(OnClickListener listener) {
        tvRight.setOnClickListener(listener);
        return this;
    }

    /**
     * A light background switches the title, the back arrow and an uncoloured right text to dark
     * grey; a dark one back to white.
     */
    public TitleView setBgColor(int color) {
        setBackgroundColor(color);
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        foregroundColor = luminance > 0.7 ? COLOR_DARK : Color.WHITE;
        if (!titleColorFixed) {
            tvTitle.setTextColor(foregroundColor);
        }
        if (!rightTxtColorFixed) {
            tvRight.setTextColor(foregroundColor);
        }
        tintBack();
        return this;
    }

    private void tintBack() {
        // The arrow picture is white, so it is only tinted on a light bar.
        if (foregroundColor == Color.WHITE) {
            ivLeft.clearColorFilter();
        } else {
            ivLeft.setColorFilter(foregroundColor, PorterDuff.Mode.SRC_IN);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
