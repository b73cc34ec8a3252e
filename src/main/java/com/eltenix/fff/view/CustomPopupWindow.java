/*
 * Small popup with three text options, 100 dp wide and as tall as its content, focusable and
 * closed by touches outside it. Every option click goes to one OnItemClickListener along with the
 * clicked view, so the caller tells the options apart by view id. getInstance caches instances
 * through a weak reference.
 */
package com.eltenix.fff.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import com.eltenix.fff.R;
import com.eltenix.fff.util.TDevice;

public class CustomPopupWindow extends PopupWindow implements View.OnClickListener {

    private Context context;
    private TextView btnTakePhoto;
    private TextView btnSelect;
    private TextView btnCancel;
    private View mPopView;
    /**
     * Weak, so the cached window can be collected once nothing else holds it; getInstance then
     * builds a new one.
     */
    private static WeakReference<CustomPopupWindow> customPopupWindow;

    private CustomPopupWindow(Context context) {
        super(context);
        this.context = context;
        // init must run first, because the window setup and the click wiring use the views it
        // inflates.
        init(context);
        setPopupWindow();
        btnTakePhoto.setOnClickListener(this);
        btnSelect.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }

    /**
     * Reused while anything still holds it. Later calls, even with a different context, return
     * the window inflated with the first context, so a listener set later replaces the earlier one.
     */
    public static CustomPopupWindow getInstance(Context context) {
        CustomPopupWindow window = customPopupWindow != null ? customPopupWindow.get() : null;
        if (window == null) {
            window = new CustomPopupWindow(context);
            customPopupWindow = new WeakReference<>(window);
        }
        return window;
    }


    private void init(Context context) {
        mPopView = LayoutInflater.from(context).inflate(R.layout.custom_popup_window, null);
        btnTakePhoto = (TextView) mPopView.findViewById(R.id.popup_tv_1);
        btnSelect = (TextView) mPopView.findViewById(R.id.popup_tv_2);
        btnCancel = (TextView) mPopView.findViewById(R.id.popup_tv_3);
    }

    @SuppressLint("InlinedApi")
    private void setPopupWindow() {
        this.setContentView(mPopView);// 设置View
        this.setWidth((int) TDevice.dpToPixel(100f));
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);// 设置弹出窗口的高
        this.setFocusable(true);// 设置弹出窗口可获取焦点
        // Colour 0 is fully transparent, so only the inflated layout is visible.
        this.setBackgroundDrawable(new ColorDrawable(0));
        this.setOutsideTouchable(true);

    }

    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void setOnItemClick(View v);
    }

    public void setOnItemClickListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void onClick(View v) {
        // The window is not dismissed here, so the listener must dismiss it, including for the
        // third option.
        if (mListener != null) {
            mListener.setOnItemClick(v);
        }
    }

}
