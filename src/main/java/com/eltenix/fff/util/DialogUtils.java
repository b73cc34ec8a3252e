/*
 * Creates a loading dialog whose whole layout is built in code, and later finds its tip label
 * again through a view tag so the text can change while it shows. Every size passes through
 * TDevice.dpToPixel.
 */
package com.eltenix.fff.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.eltenix.fff.R;

/**
 * The loading dialog: a spinning ProgressBar above a tip text on a dark rounded card, built in
 * code.
 */
public class DialogUtils {

    /**
     * Shared by createLoadingDialog and setTip; setTip finds the label only by this tag, so both
     * must use the same value.
     */
    private static final String TIP_TAG = "loading_tip";

    /**
     * 创建加载框，tip为提示文字
     */
    public static Dialog createLoadingDialog(Context context, String tip) {
        int padding = (int) TDevice.dpToPixel(20);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setMinimumWidth((int) TDevice.dpToPixel(120));
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // #CC000000 is black with alpha 0xCC, about 80% opaque.
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(TDevice.dpToPixel(8));
        layout.setBackgroundDrawable(background);

        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        int size = (int) TDevice.dpToPixel(40);
        layout.addView(progressBar, new LinearLayout.LayoutParams(size, size));

        TextView tvTip = new TextView(context);
        tvTip.setTag(TIP_TAG);
        tvTip.setTextColor(Color.WHITE);
        tvTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvTip.setGravity(Gravity.CENTER);
        tvTip.setText(tip);
        // A null or empty tip hides the label, so the card shows only the spinner.
        tvTip.setVisibility(tip == null || tip.length() == 0 ? View.GONE : View.VISIBLE);
        LinearLayout.LayoutParams tipParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tipParams.topMargin = (int) TDevice.dpToPixel(10);
        layout.addView(tvTip, tipParams);

        Dialog dialog = new Dialog(context, R.style.NormalDialogStyle);
        dialog.setContentView(layout);
        // Touches outside the card do not close it; back-key cancelling stays at the Dialog
        // default.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * 更换加载框的提示文字
     */
    public static void setTip(Dialog dialog, String tip) {
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        // The search starts at the decor view, which holds the content layout; on a dialog not
        // made by createLoadingDialog no view carries the tag, and nothing changes.
        View tvTip = dialog.getWindow().getDecorView().findViewWithTag(TIP_TAG);
        if (tvTip instanceof TextView) {
            ((TextView) tvTip).setText(tip);
            // Same rule as at creation: clearing the tip hides the label, and setting one shows it
            // again.
            tvTip.setVisibility(tip == null || tip.length() == 0 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 关闭加载框
     */
    public static void closeDialog(Dialog dialog) {
        // A null dialog, or one that is not showing, is ignored.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
