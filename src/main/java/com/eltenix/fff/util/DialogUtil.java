/*
 * Builds and shows a choice dialog through a chained sequence: initView, then optional
 * setDialogStyle and click setters, then show. One static instance is kept per Context, and asking
 * with a different Context replaces it. Each initView dismisses and replaces the previous dialog,
 * so the setters act on the dialog from the latest initView and do nothing before the first one.
 */
package com.eltenix.fff.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.eltenix.fff.R;

/**
 * A choice dialog with one or two option buttons and a cancel button. One instance is shared, so
 * the listeners reach the same dialog again through getInstance to dismiss it.
 */
public class DialogUtil {

    /**
     * Keeps a strong reference to the last Context passed in until another Context replaces it.
     */
    private static DialogUtil instance;

    private Context context;
    private Dialog dialog;
    private TextView tvSelectOne;
    private TextView tvSelectTwo;

    private DialogUtil(Context context) {
        this.context = context;
    }

    /**
     * 同一个context返回同一个实例，换了context时新建
     */
    public static synchronized DialogUtil getInstance(Context context) {
        // Contexts are compared by identity, so two different activities never share an instance.
        if (instance == null || instance.context != context) {
            instance = new DialogUtil(context);
        }
        return instance;
    }

    /**
     * 用布局layoutId建立对话框；texts为按钮文字，一个时只显示第一个按钮，两个时显示两个
     */
    public DialogUtil initView(int layoutId, String... texts) {
        // Closes any dialog this instance still shows before its reference is overwritten.
        dismiss();
        dialog = new Dialog(context, R.style.NormalDialogStyle);
        dialog.setContentView(layoutId);
        dialog.setCanceledOnTouchOutside(true);
        // The layout must contain tv_select_one, tv_select_two and tv_cancel; if an id is missing,
        // the calls below throw NullPointerException.
        tvSelectOne = (TextView) dialog.findViewById(R.id.tv_select_one);
        tvSelectTwo = (TextView) dialog.findViewById(R.id.tv_select_two);
        View tvCancel = dialog.findViewById(R.id.tv_cancel);

        // With no texts the first button still shows, but empty; a third or later text is ignored.
        tvSelectOne.setText(texts.length > 0 ? texts[0] : "");
        if (texts.length > 1) {
            tvSelectTwo.setText(texts[1]);
            tvSelectTwo.setVisibility(View.VISIBLE);
        } else {
            tvSelectTwo.setVisibility(View.GONE);
        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only cancel dismisses automatically; the option buttons do nothing until a
                // listener is set, and those listeners get no automatic dismiss.
                dismiss();
            }
        });
        return this;
    }

    /**
     * 0：贴在屏幕底部、宽度铺满；其他值：居中
     */
    public DialogUtil setDialogStyle(int style) {
        // Before initView there is no dialog, so the call changes nothing.
        if (dialog == null || dialog.getWindow() == null) {
            return this;
        }
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        if (style == 0) {
            params.gravity = Gravity.BOTTOM;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            params.gravity = Gravity.CENTER;
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // Height wraps the content in both styles.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        return this;
    }

    /**
     * 第一个按钮的点击
     */
    public DialogUtil setOnClickListener1(View.OnClickListener listener) {
        if (tvSelectOne != null) {
            tvSelectOne.setOnClickListener(listener);
        }
        return this;
    }

    /**
     * 第二个按钮的点击
     */
    public DialogUtil setOnClickListener2(View.OnClickListener listener) {
        if (tvSelectTwo != null) {
            tvSelectTwo.setOnClickListener(listener);
        }
        return this;
    }

    public void show() {
        // Calling show on a dialog that is already showing does nothing.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
