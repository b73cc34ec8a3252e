// Stand-in for the Baidu Map SDK (com.baidu.mapapi): a thing on the map (a marker here).
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.os.Bundle;

public abstract class Overlay {

    final BaiduMap map;
    final int zIndex;
    private Bundle extraInfo;

    Overlay(BaiduMap map, int zIndex, Bundle extraInfo) {
        this.map = map;
        this.zIndex = zIndex;
        this.extraInfo = extraInfo;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void remove() {
        map.removeOverlay(this);
    }

    abstract void draw(Canvas canvas, Projection projection);

    /** True when the view point (x, y) is on this overlay. */
    abstract boolean hit(float x, float y, Projection projection);
}
