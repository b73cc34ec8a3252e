/*
 * Shows short Android toasts from any thread by posting work to the current activity's UI thread.
 * All calls reuse one lazily built toast and its inner TextView, held in static fields. The plain
 * and icon variants differ only in the left drawable set on that TextView. A shared last-message
 * and timestamp pair suppresses repeats of the same text within two seconds.
 */
package com.eltenix.fff.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.eltenix.fff.BaseApplication;

public class ToastUtil {

    /**
     * Built on first use and then reused, so a newer message replaces the text of the toast
     * already on screen.
     */
    private static Toast toast = null;

    /**
     * First TextView child of the toast's view; both show methods change its drawable, so an icon
     * stays until a plain toast clears it.
     */
    private static TextView tv = null;

    /**
     * Last text actually shown; compared case-insensitively and shared by both show methods.
     */
    private static String lastToast = "";

    private static long lastToastTime = 0;

    private ToastUtil() {
    }

    /**
     * The holder class is loaded on the first getInstance call, which creates the single instance
     * then.
     */
    private static class Singleton {
        private final static ToastUtil instance = new ToastUtil();
    }

    public static ToastUtil getInstance() {
        return Singleton.instance;
    }

    public static ToastUtil init(){
        return  getInstance();
    }

    /**
     * 不带icon的toast
     */
    public static void showToast(final int msg) {

        // Resolves the string resource through the application's resources, then takes the same
        // path as the String overload.
        String content = BaseApplication.getInstance().getResources().getString(msg);

        showToast(content);
    }

    /**
     * 不带icon的toast
     */
    public static void showToast(final String msg) {
        // A current activity is needed to reach the UI thread; with none, the message is dropped
        // without being logged.
        Activity activity = AppManager.getAppManager().currentActivity();

        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @SuppressLint("ShowToast")
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(msg)) {
                        LogUtils.d(msg);

                        long now = System.currentTimeMillis();

                        // Example: "Saved" and then "saved" 1500 ms later is skipped, but shown if
                        // 2500 ms later; any different text shows at once. The abs keeps a
                        // backward clock change from blocking forever.
                        if (!msg.equalsIgnoreCase(lastToast) || (Math.abs(now - lastToastTime) > 2000)) {
                            // Searches the toast's view for its first TextView so drawables can be
                            // set on it later.
                            if (toast == null) {
                                toast = Toast.makeText(BaseApplication.getInstance(), "", Toast.LENGTH_SHORT);

                                ViewGroup toastRootView = (ViewGroup) toast.getView();
                                if (toastRootView.getChildCount() > 0) {
                                    for (int i = 0; i < toastRootView.getChildCount(); i++) {
                                        if (toastRootView.getChildAt(i) instanceof TextView) {
                                            tv = (TextView) toastRootView.getChildAt(i);
                                            break;
                                        }
                                    }
                                }
                            }
                            toast.setText(msg);

                            // Clears any icon and padding left by showToastWithIcon on the shared
                            // TextView.
                            if (tv != null) {
                                tv.setCompoundDrawablePadding(0);
                                tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                            }
                            toast.show();

                            lastToast = msg;
                            lastToastTime = System.currentTimeMillis();
                        }
                    }
                }
            });
        }
    }

    /**
     * 带icon的toast
     */
    public static void showToastWithIcon(final String msg,final int rsId) {
        Activity activity = AppManager.getAppManager().currentActivity();

        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @SuppressLint("ShowToast")
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(msg)) {
                        LogUtils.d(msg);

                        long now = System.currentTimeMillis();

                        // Shares the repeat check with showToast, so a plain and an icon toast
                        // with the same text within two seconds suppress each other.
                        if (!msg.equalsIgnoreCase(lastToast) || (Math.abs(now - lastToastTime) > 2000)) {
                            if (toast == null) {
                                toast = Toast.makeText(BaseApplication.getInstance(), "", Toast.LENGTH_SHORT);

                                ViewGroup toastRootView = (ViewGroup) toast.getView();
                                if (toastRootView.getChildCount() > 0) {
                                    for (int i = 0; i < toastRootView.getChildCount(); i++) {
                                        if (toastRootView.getChildAt(i) instanceof TextView) {
                                            tv = (TextView) toastRootView.getChildAt(i);
                                            break;
                                        }
                                    }
                                }
                            }
                            toast.setText(msg);

                            if (tv != null) {
                                // Puts 10 dp between the icon and the text; the icon sits left of
                                // the text.
                                tv.setCompoundDrawablePadding((int) TDevice.dpToPixel(10f));
                                tv.setCompoundDrawablesWithIntrinsicBounds(rsId, 0, 0, 0);
                            }
                            toast.show();

                            lastToast = msg;
                            lastToastTime = System.currentTimeMillis();
                        }
                    }
                }
            });
        }
    }
}
