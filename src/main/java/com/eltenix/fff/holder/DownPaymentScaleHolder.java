/*
 * Builds an overlay panel that lists nine proportion labels, one tenth to nine tenths, as rows,
 * and keeps it hidden until show(price, y) is called. onLayoutBefore prepares the labels, the row
 * size and a default price from the activity intent. onLayoutAfter hides the root and fills
 * llScaleContent with one CustomTextView per label. show(price, y) moves the scroll view by y,
 * then fades in the dim layer while scaling the list to full size. Tapping the dim layer reverses
 * both and hides the root when the fade ends.
 */
package com.eltenix.fff.holder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltenix.fff.R;
import com.eltenix.fff.anim.ViscousFluidInterpolator;
import com.eltenix.fff.base.BaseHolder;
import com.eltenix.fff.util.TDevice;
import com.eltenix.fff.view.CustomTextView;

public class DownPaymentScaleHolder extends BaseHolder {
    @BindView(R.id.dim)
    View dim;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.llScaleContent)
    LinearLayout llScaleContent;

    /**
     * One label per row; the order here sets each row's tag in createTv.
     */
    private String[] strs;
    private LinearLayout.LayoutParams tvParams;
    private String price;

    public DownPaymentScaleHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    public DownPaymentScaleHolder(Context context) {
        super(context);
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        strs = new String[]{"一成", "两成", "三成", "四成", "五成", "六成", "七成", "八成", "九成"};
        // -1 is MATCH_PARENT width, and each row is 30dp tall after conversion to pixels.
        tvParams = new LinearLayout.LayoutParams(-1, (int) TDevice.dpToPixel(30));
        // A missing or empty intent extra falls back to "0" until show(price, y) replaces it.
        price = _activity.getIntentStr("price");
        if (TextUtils.isEmpty(price)) {
            price = "0";
        }
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_dowm_payment_scale;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // The panel starts gone; show() makes it visible when the dim fade begins.
        getRoot().setVisibility(View.GONE);
        // Clearing first keeps the row count at nine and the tags at 1 to 9 if layout setup runs
        // again.
        llScaleContent.removeAllViews();
        for (String str : strs) {
            createTv(str);
        }
    }

    @OnClick({R.id.dim})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dim:
                hide();
                break;
            default:
                break;
        }
    }

    private void show() {
        dim.animate().setInterpolator(new ViscousFluidInterpolator()).setDuration(450).alpha(1)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // Visibility is switched on at the start so the fade-in and the scaling
                        // can be seen.
                        getRoot().setVisibility(View.VISIBLE);
                    }
                }).start();
        llScaleContent.animate().setInterpolator(new ViscousFluidInterpolator()).setDuration(450).scaleX(1).start();
        llScaleContent.animate().setInterpolator(new ViscousFluidInterpolator()).setDuration(450).scaleY(1).start();
    }

    private void hide() {
        dim.animate().setInterpolator(new ViscousFluidInterpolator()).setDuration(450).alpha(0)
                .setListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The root is hidden only after the fade finishes, so the fade-out stays
                        // visible.
                        getRoot().setVisibility(View.GONE);
                    }
                }).start();
        llScaleContent.animate().setInterpolator(new ViscousFluidInterpolator()).setDuration(450).scaleX(0).start();
        llScaleContent.animate().setInterpolator(new ViscousFluidInterpolator()).setDuration(450).scaleY(0).start();
    }

    private void createTv(String str) {
        CustomTextView tvScale = new CustomTextView(_activity);
        tvScale.setLayoutParams(tvParams);
        tvScale.setGravity(Gravity.CENTER_VERTICAL);
        tvScale.setBackgroundResource(R.drawable.drawable_scale_item_selector);
        tvScale.setTextSize(13);
        tvScale.setTextColor(Color.BLACK);
        // The tag is the 1-based row position: the first row gets 1 and the ninth gets 9.
        tvScale.setTag(llScaleContent.getChildCount() + 1);
        tvScale.setText(str);
        tvScale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        llScaleContent.addView(tvScale);
    }

    public void show(String price, float y) {
        this.price = price;
        // y is applied as a translation, so the list is shifted from its laid-out position rather
        // than placed at an absolute coordinate.
        scrollView.setTranslationY(y);
        // parseDouble throws NumberFormatException for a non-numeric price, so the panel is not
        // shown in that case, but the stored price has already been replaced.
        Double.parseDouble(price);
        for (int i = 0; i < llScaleContent.getChildCount(); i++) {

        }
        show();
    }
}
