/*
 * Single-method listener told whether a fragment has become visible or hidden.
 */
package com.eltenix.fff.inter;

/**
 * - [接口] - fragment 可见性变化回调
 */
public interface OnFragmentVisibleChangeCallback {
    void onFragmentVisibleChange(boolean isVisible);
}
