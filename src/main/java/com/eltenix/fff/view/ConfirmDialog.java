/*
 * Builds its whole layout in code: a rounded white panel with the message on top, a thin line, and
 * a row of cancel and ok buttons sharing the width equally. Callers fetch the dialog with
 * getInstance, fill it with one of the render overloads, then optionally call setSingleBtn and
 * setCancelableWithBtnDismiss after render, and show it; the builders return this so calls chain.
 * Both buttons report to onClick, which tells them apart by identity.
 */
package com.eltenix.fff.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltenix.fff.R;

/**
 * Message dialog with an ok and a cancel button (or only ok after setSingleBtn). A button closes
 * the dialog and then runs its listener.
 */
public class ConfirmDialog extends Dialog implements View.OnClickListener {

    /**
     * Shared across the app and replaced whenever getInstance is called with a different activity.
     */
    private static ConfirmDialog confirmDialog;

    private Activity activity;
    private TextView tvMessage;
    private TextView tvCancel;
    private TextView tvOk;
    private View vBtnDivider;
    private View.OnClickListener okListener;
    private View.OnClickListener cancelListener;

    public ConfirmDialog(Activity activity) {
        super(activity, R.style.NormalDialogStyle);
        this.activity = activity;
        // dp converts with the activity's display metrics, so the activity field must be set
        // first, as done just above.
        int dp1 = dp(1);

        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        content.setBackground(bg);

        tvMessage = new TextView(activity);
        tvMessage.setTextColor(Color.parseColor("#333333"));
        tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvMessage.setGravity(Gravity.CENTER);
        tvMessage.setMinHeight(dp(90));
        tvMessage.setPadding(dp(20), dp(20), dp(20), dp(20));
        // The 90dp minimum keeps a short message from making a cramped panel.
        content.addView(tvMessage, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(activity);
        line.setBackgroundColor(Color.parseColor("#E8E8E8"));
        content.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp1));

        LinearLayout llBtn = new LinearLayout(activity);
        llBtn.setOrientation(LinearLayout.HORIZONTAL);
        tvCancel = createButton(Color.parseColor("#666666"));
        // Width 0 with weight 1 splits the row between the two buttons; when cancel is GONE, ok
        // takes all of it.
        llBtn.addView(tvCancel, new LinearLayout.LayoutParams(0, dp(46), 1));
        vBtnDivider = new View(activity);
        vBtnDivider.setBackgroundColor(Color.parseColor("#E8E8E8"));
        llBtn.addView(vBtnDivider, new LinearLayout.LayoutParams(dp1, ViewGroup.LayoutParams.MATCH_PARENT));
        tvOk = createButton(Color.parseColor("#3093FE"));
        llBtn.addView(tvOk, new LinearLayout.LayoutParams(0, dp(46), 1));
        content.addView(llBtn, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The panel is 80% of the screen width in pixels, e.g. 864 on a 1080-pixel screen.
        int width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.8f);
        setContentView(content, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * One dialog per activity: a later call with the same activity returns the dialog already
     * made, so a cancel listener can reach the dialog it belongs to.
     */
    public static ConfirmDialog getInstance(Activity activity) {
        // Comparison is by reference and only the activity of the last call is remembered, so
        // alternating activities builds a new dialog each time, dropping the text and listeners
        // set on the old one.
        if (confirmDialog == null || confirmDialog.activity != activity) {
            confirmDialog = new ConfirmDialog(activity);
        }
        return confirmDialog;
    }

    private TextView createButton(int textColor) {
        TextView tv = new TextView(getContext());
        tv.setTextColor(textColor);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        // Both buttons share this dialog as listener, so onClick decides which one was pressed.
        tv.setOnClickListener(this);
        return tv;
    }

    public ConfirmDialog render(String message, String ok, String cancel, View.OnClickListener okListener, View.OnClickListener cancelListener) {
        tvMessage.setText(message);
        tvOk.setText(ok);
        tvCancel.setText(cancel);
        this.okListener = okListener;
        this.cancelListener = cancelListener;
        // Each render starts with both buttons; setSingleBtn hides the cancel one again.
        tvCancel.setVisibility(View.VISIBLE);
        vBtnDivider.setVisibility(View.VISIBLE);
        return this;
    }

    public ConfirmDialog render(String message, String ok, String cancel, View.OnClickListener okListener) {
        return render(message, ok, cancel, okListener, null);
    }

    public ConfirmDialog render(String message, String ok, View.OnClickListener okListener, View.OnClickListener cancelListener) {
        // Overloads without a cancel text use 取消, and those without an ok text use 确定; a missing
        // listener is null, so that button only closes the dialog.
        return render(message, ok, "取消", okListener, cancelListener);
    }

    public ConfirmDialog render(String message, String ok, View.OnClickListener okListener) {
        return render(message, ok, "取消", okListener, null);
    }

    public ConfirmDialog render(String message, View.OnClickListener okListener, View.OnClickListener cancelListener) {
        return render(message, "确定", "取消", okListener, cancelListener);
    }

    /**
     * Only the ok button is shown.
     */
    public ConfirmDialog setSingleBtn() {
        tvCancel.setVisibility(View.GONE);
        vBtnDivider.setVisibility(View.GONE);
        return this;
    }

    /**
     * True: the dialog closes only through its buttons; the back key and a touch outside leave it
     * open. False: both close it as well.
     */
    public ConfirmDialog setCancelableWithBtnDismiss(boolean onlyBtnDismiss) {
        // The two flags are set together so the back key and an outside touch always behave alike.
        setCancelable(!onlyBtnDismiss);
        setCanceledOnTouchOutside(!onlyBtnDismiss);
        return this;
    }

    @Override
    public void onClick(View v) {
        // Dismissing before the listener runs lets a listener show this same dialog again with new
        // content without it being closed afterwards.
        dismiss();
        if (v == tvOk) {
            if (okListener != null) {
                okListener.onClick(v);
            }
        } else if (v == tvCancel) {
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
        }
    }

    private int dp(float value) {
        // Truncates rather than rounds: dp(1) at density 2.75 gives 2.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, activity.getResources().getDisplayMetrics());
    }
}
