/*
 * Lifecycle hooks for an activity, one per stage from creation to destruction, each given the
 * activity concerned, plus a boolean back-key hook whose result decides whether the activity's own
 * back handling runs.
 */
package com.eltenix.fff.inter;

import android.app.Activity;
import android.os.Bundle;

/**
 * - [接口] - BaseActivity 生命周期回调
 */
public interface ActivityLifecycleCallbacks {
    void onActivityCreated(Activity activity, Bundle savedInstanceState);

    void onActivityStarted(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityStopped(Activity activity);

    /**
     * Receives the bundle the activity is about to save its state into.
     */
    void onActivitySaveInstanceState(Activity activity, Bundle outState);

    void onActivityDestroyed(Activity activity);

    /**
     * - 返回键回调,返回 false 拦截 Activity.onBackPressed()
     */
    boolean onBackPressed(Activity activity);
}
