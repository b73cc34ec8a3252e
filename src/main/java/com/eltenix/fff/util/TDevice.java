/*
 * Answers device questions and drives the soft keyboard, going through the BaseApplication
 * instance for resources and system services, so no helper needs a Context from the caller. The
 * size helpers read that application's display metrics. The keyboard helpers fetch
 * InputMethodManager on each call and return quietly when the view or the service is missing.
 * isShouldHideInput only answers the hit test and leaves hiding to hideSoftKeyboard.
 */
package com.eltenix.fff.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.eltenix.fff.BaseApplication;

/**
 * Device facts and helpers: screen size, unit conversion, version code, network state and the
 * soft keyboard.
 */
public class TDevice {

    private static DisplayMetrics getDisplayMetrics() {
        return BaseApplication.getInstance().getResources().getDisplayMetrics();
    }

    /**
     * 屏幕宽度（像素）
     */
    public static float getScreenWidth() {
        return getDisplayMetrics().widthPixels;
    }

    /**
     * dp转像素
     */
    public static float dpToPixel(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getDisplayMetrics());
    }

    /**
     * sp转像素，四舍五入
     */
    public static int spToPixel(float sp) {
        // Adding 0.5 before the int cast rounds to nearest for positive sizes: 14sp at scale 2.0
        // gives 28.0 → 28, and at 2.25 gives 31.5 + 0.5 → 32.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getDisplayMetrics()) + 0.5f);
    }

    /**
     * 应用的versionCode，取不到时为0
     */
    public static int getVersionCode() {
        Context context = BaseApplication.getInstance();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Thrown when the package cannot be found, so 0 marks an unknown version.
            return 0;
        }
    }

    /**
     * 是否有可用的网络连接
     */
    public static boolean hasInternet() {
        ConnectivityManager cm = (ConnectivityManager) BaseApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // An active network that is still connecting or has dropped counts as no internet.
        return info != null && info.isConnected();
    }

    /**
     * 隐藏软键盘
     */
    public static void hideSoftKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) BaseApplication.getInstance()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // It acts through the view's window token, so any view in the same window will do, not
            // only the focused field.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 显示软键盘
     */
    public static void showSoftKeyboard(View view) {
        if (view == null) {
            return;
        }
        // The view takes focus first, because the input method shows itself only for the view it
        // is serving.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) BaseApplication.getInstance()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 让输入框可获得/失去焦点：不可获得时不能点击编辑、不显示光标并清除焦点
     */
    public static void requestEtFocus(EditText editText, boolean focus) {
        editText.setFocusable(focus);
        editText.setFocusableInTouchMode(focus);
        editText.setClickable(focus);
        editText.setCursorVisible(focus);
        if (!focus) {
            // clearFocus runs only when disabling; enabling makes the field focusable again but
            // does not give it focus.
            editText.clearFocus();
        }
    }

    /**
     * 有焦点的是输入框，且按下的位置在这个输入框之外时返回true（需要隐藏软键盘）
     */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] location = {0, 0};
            // The bounds are in window coordinates, so the event's x and y must be relative to the
            // window as well.
            v.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int right = left + v.getWidth();
            int bottom = top + v.getHeight();
            // The edges count as outside: a touch exactly on the left or top edge makes the result
            // true.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }
}
