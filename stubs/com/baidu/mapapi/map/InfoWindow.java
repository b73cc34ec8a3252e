// Stand-in for the Baidu Map SDK (com.baidu.mapapi): a view shown above a point of the map.
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {

    final View view;
    final LatLng position;
    final int yOffset;

    /**
     * The bottom centre of view sits at position, moved by yOffset pixels (negative is up).
     */
    public InfoWindow(View view, LatLng position, int yOffset) {
        this.view = view;
        this.position = position;
        this.yOffset = yOffset;
    }
}
