/*
 * Each lifecycle or visibility hook first lets the superclass update its state, then calls one
 * shared check. That check recomputes visibility from four conditions and compares it with the
 * last reported value. Subclasses hand over their root view through setRootView and override the
 * change callback.
 */
package com.eltenix.fff.frag;

import android.support.v4.app.Fragment;
import android.view.View;

/**
 * - [类] - 能感知自身可见性的 Fragment
 * 在 ViewPager 中切换(setUserVisibleHint)、show/hide(onHiddenChanged)以及 onResume/onPause 时,
 * 可见状态有变化则回调 onFragmentVisibleChange。视图创建之前不会回调,第一次可见在 onResume 中回调。
 */
public class PagerVisibleFragment extends Fragment {
    private View rootView;
    /* 最后一次回调的可见状态 */
    private boolean isFragmentVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        checkVisibleChange();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        checkVisibleChange();
    }

    @Override
    public void onResume() {
        super.onResume();
        checkVisibleChange();
    }

    @Override
    public void onPause() {
        super.onPause();
        checkVisibleChange();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared before the check, so a visible fragment reports false as its view goes away.
        rootView = null;
        checkVisibleChange();
    }

    /**
     * - 记录根视图,在 onCreateView 中调用
     */
    protected void setRootView(View rootView) {
        this.rootView = rootView;
    }

    private void checkVisibleChange() {
        // For example, setUserVisibleHint(true) before onCreateView gives false because rootView
        // is null, which matches the stored false, so no callback fires.
        boolean isVisible = rootView != null && isResumed() && !isHidden() && getUserVisibleHint();
        if (isVisible != isFragmentVisible) {
            isFragmentVisible = isVisible;
            onFragmentVisibleChange(isVisible);
        }
    }

    /**
     * - fragment 可见性变化
     */
    protected void onFragmentVisibleChange(boolean isVisible) {
    }
}
