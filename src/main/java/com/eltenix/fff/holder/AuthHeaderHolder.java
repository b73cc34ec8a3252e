/*
 * A header that shows a three-step progress (submit, review, pass) as a row of icons above a row
 * of labels. setState marks one icon and one label as selected and deselects their siblings.
 * Global layout listeners record the selected width of the submit icon and the unselected width of
 * the pass icon, along with both end labels, once each pair has a non-zero width, and then remove
 * themselves. With all four widths known, renderIvState pads the icon row so the end icons sit
 * centred over the end labels, using the wider size for whichever icon is selected.
 */
package com.eltenix.fff.holder;

import android.content.Context;
import android.support.annotation.IntDef;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.eltenix.fff.R;
import com.eltenix.fff.base.BaseHolder;
import com.eltenix.fff.view.TitleView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AuthHeaderHolder extends BaseHolder {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.ivStateSubmit)
    ImageView ivStateSubmit;
    @BindView(R.id.ivStateReview)
    ImageView ivStateReview;
    @BindView(R.id.ivStatePass)
    ImageView ivStatePass;
    @BindView(R.id.llStateContent)
    LinearLayout llStateContent;
    @BindView(R.id.tvStateSubmit)
    TextView tvStateSubmit;
    @BindView(R.id.tvStateReview)
    TextView tvStateReview;
    @BindView(R.id.tvStatePass)
    TextView tvStatePass;
    @BindView(R.id.llStateTxtContent)
    LinearLayout llStateTxtContent;

    /**
     * maxIvWidth comes from the submit icon while selected, and minIvWidth from the pass icon
     * while unselected; the two label widths are measured at the same moments.
     */
    private int maxIvWidth;
    private int minIvWidth;
    private int tvStateSubmitWidth;
    private int tvStatePassWidth;

    public AuthHeaderHolder(Context activity) {
        super(activity);
    }

    public AuthHeaderHolder(Context activity, ViewGroup viewGroup) {
        super(activity, viewGroup);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_auth_header;
    }

    @Override
    public void onLayoutAfter() {
        // Selecting the submit icon first makes maxIvWidth reflect its selected look; no padding
        // is applied on this call because no width has been measured yet.
        renderIvState(ivStateSubmit);
        // This listener and the next one on the submit label record the same values, so whichever
        // fires once both views are laid out does the measuring, and each removes only itself.
        ivStateSubmit.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (ivStateSubmit.getWidth() > 0 && tvStateSubmit.getWidth() > 0) {
                    maxIvWidth = ivStateSubmit.getWidth();
                    tvStateSubmitWidth = tvStateSubmit.getWidth();
                    // Deselecting after measuring leaves no icon selected until setState is
                    // called.
                    ivStateSubmit.setSelected(false);
                    ivStateSubmit.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        tvStateSubmit.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (ivStateSubmit.getWidth() > 0 && tvStateSubmit.getWidth() > 0) {
                    maxIvWidth = ivStateSubmit.getWidth();
                    tvStateSubmitWidth = tvStateSubmit.getWidth();
                    ivStateSubmit.setSelected(false);
                    tvStateSubmit.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        // The pass icon was deselected by the renderIvState call above, so the width read here is
        // its unselected size.
        ivStatePass.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (ivStatePass.getWidth() > 0 && tvStatePass.getWidth() > 0) {
                    minIvWidth = ivStatePass.getWidth();
                    tvStatePassWidth = tvStatePass.getWidth();
                    ivStatePass.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });


        tvStatePass.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (ivStatePass.getWidth() > 0 && tvStatePass.getWidth() > 0) {
                    minIvWidth = ivStatePass.getWidth();
                    tvStatePassWidth = tvStatePass.getWidth();
                    tvStatePass.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    private void renderIvState(ImageView iv) {
        iv.setSelected(true);
        // Clears the selection on every other child of the icon row; the empty branch leaves the
        // target icon selected.
        for (int i = 0; i < llStateContent.getChildCount(); i++) {
            if (iv.equals(llStateContent.getChildAt(i))) {

            } else {
                llStateContent.getChildAt(i).setSelected(false);
            }
        }

        // Until all four widths are positive, padding is skipped, and a setState made before
        // layout is not padded later on its own.
        if (maxIvWidth > 0 && minIvWidth > 0 && tvStateSubmitWidth > 0 && tvStatePassWidth > 0) {
            if (iv.equals(ivStateSubmit)) {
                // Example: a submit label of 120 and a selected icon of 40 give a left padding of
                // 40; a pass label of 100 and an icon of 30 give 35; the int cast truncates, so
                // 81/2 becomes 40.
                llStateContent.setPadding((int) ((tvStateSubmitWidth - maxIvWidth) * 1f / 2f), 0, (int) ((tvStatePassWidth - minIvWidth) * 1f / 2f), 0);
            } else if (iv.equals(ivStateReview)) {
                // With the middle icon selected, both end icons are unselected, so both sides use
                // minIvWidth.
                llStateContent.setPadding((int) ((tvStateSubmitWidth - minIvWidth) * 1f / 2f), 0, (int) ((tvStatePassWidth - minIvWidth) * 1f / 2f), 0);
            } else {
                // Covers the pass icon and any other view; the selected pass icon uses maxIvWidth
                // on the right.
                llStateContent.setPadding((int) ((tvStateSubmitWidth - minIvWidth) * 1f / 2f), 0, (int) ((tvStatePassWidth - maxIvWidth) * 1f / 2f), 0);
            }
        }
    }

    private void renderTvState(TextView tv) {
        tv.setSelected(true);
        for (int i = 0; i < llStateTxtContent.getChildCount(); i++) {
            if (tv.equals(llStateTxtContent.getChildAt(i))) {

            } else {
                llStateTxtContent.getChildAt(i).setSelected(false);
            }
        }
    }

    /**
     * 设置状态
     *
     * @param state
     */
    public void setState(@State int state) {
        // Unknown values fall back to the submit step.
        switch (state) {
            case State.SUBMIT:
                renderIvState(ivStateSubmit);
                renderTvState(tvStateSubmit);
                break;
            case State.REVIEW:
                renderIvState(ivStateReview);
                renderTvState(tvStateReview);
                break;
            case State.PASS:
                renderIvState(ivStatePass);
                renderTvState(tvStatePass);
                break;
            default:
                renderIvState(ivStateSubmit);
                renderTvState(tvStateSubmit);
                break;
        }
    }

    /**
     * SOURCE retention keeps the annotation for lint checks only; at run time state is a plain
     * int.
     */
    @IntDef(value = {
            State.SUBMIT,
            State.REVIEW,
            State.PASS
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {
        int SUBMIT = 0;
        int REVIEW = 1;
        int PASS = 2;
    }

    public void setTitle(String title) {
        titleView.setTitle(title, true, false);
    }

}
