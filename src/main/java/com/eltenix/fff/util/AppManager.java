/*
 * Process-wide singleton holding a stack of BaseActivity references, with every stack access
 * guarded by the instance lock. Each activity is pushed at most once; lookups read the top or the
 * entry beneath it, and closeActivity takes every activity of the given exact classes off the
 * stack before finishing them.
 */
package com.eltenix.fff.util;

import com.eltenix.fff.base.BaseActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Stack;

/**
 * Keeps the stack of open activities. BaseActivity adds itself in onCreate and removes itself in
 * onDestroy, so the top of the stack is the most recently created activity still alive.
 */
public class AppManager {

    private final Stack<BaseActivity> activityStack = new Stack<>();

    private AppManager() {
    }

    /**
     * Holder idiom: the instance is created on the first getAppManager call, lazily and
     * thread-safely through class initialisation.
     */
    private static class SingletonHolder {
        private static final AppManager INSTANCE = new AppManager();
    }

    public static AppManager getAppManager() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 添加Activity到堆栈
     */
    public synchronized void addActivity(BaseActivity activity) {
        // contains uses equals, so adding the same activity again is a no-op and the stack holds
        // no duplicates.
        if (activity != null && !activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    /**
     * 从堆栈移除Activity
     */
    public synchronized void removeActivity(BaseActivity activity) {
        if (activity != null) {
            activityStack.remove(activity);
        }
    }

    /**
     * 当前Activity（堆栈中最后一个压入的），没有时返回null
     */
    public synchronized BaseActivity currentActivity() {
        if (activityStack.isEmpty()) {
            return null;
        }
        return activityStack.lastElement();
    }

    /**
     * 当前Activity的上一个Activity，没有时返回null
     */
    public synchronized BaseActivity getPreActivity() {
        int size = activityStack.size();
        if (size < 2) {
            return null;
        }
        // With the stack [A, B, C], size 3 gives index 1, so B is returned.
        return activityStack.get(size - 2);
    }

    /**
     * 结束指定类名的所有Activity
     */
    public void closeActivity(Class<?>... classes) {
        ArrayList<BaseActivity> toFinish = new ArrayList<>();
        synchronized (this) {
            Iterator<BaseActivity> iterator = activityStack.iterator();
            while (iterator.hasNext()) {
                BaseActivity activity = iterator.next();
                for (Class<?> cls : classes) {
                    // Exact class match only: subclasses of a listed class are not closed.
                    if (activity.getClass().equals(cls)) {
                        toFinish.add(activity);
                        // Removed through the iterator so the stack is not changed behind the
                        // loop.
                        iterator.remove();
                        break;
                    }
                }
            }
        }
        // finish() runs after the lock is released; the activities are already off the stack, so a
        // later removeActivity for them finds nothing.
        for (BaseActivity activity : toFinish) {
            // Activities already finishing are skipped so finish() is not called on them again.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
