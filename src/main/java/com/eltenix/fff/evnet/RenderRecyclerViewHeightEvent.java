/*
 * Keeps a static SparseIntArray of heights keyed by an int type, and posts the shared instance
 * after recording one. send stores the value under that type and sets the type field, so a
 * subscriber reads getType and then getItemViewHeight(getType()).
 */
package com.eltenix.fff.evnet;

import android.util.SparseIntArray;

import com.eltenix.fff.util.EventBusUtil;

public class RenderRecyclerViewHeightEvent {
    private final static SparseIntArray heightMap = new SparseIntArray();


    private RenderRecyclerViewHeightEvent() {

    }

    private int type;

    public int getType() {
        return type;
    }

    private static class SingletonHolder {
        private static final RenderRecyclerViewHeightEvent INSTANCE = new RenderRecyclerViewHeightEvent();
    }

    public static RenderRecyclerViewHeightEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * SparseIntArray.get returns 0 for a key never put, so an unrecorded type reads as height 0.
     */
    public int getItemViewHeight(int key) {
        return heightMap.get(key);
    }

    /**
     * Records a height without posting, so subscribers are not told of this change.
     */
    public void putItemViewHeight(int key, int value) {
        heightMap.put(key, value);
    }

    public void send(int value, int type) {
        this.type = type;
        heightMap.put(type, value);
        EventBusUtil.post(this);
    }
}
