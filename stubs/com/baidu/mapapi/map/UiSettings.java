// Stand-in for the Baidu Map SDK (com.baidu.mapapi): which gestures the map takes. The stand-in map
// only pans by dragging, so these are kept as set.
package com.baidu.mapapi.map;

public final class UiSettings {

    private boolean overlookingGesturesEnabled = true;
    private boolean rotateGesturesEnabled = true;

    UiSettings() {
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
        this.overlookingGesturesEnabled = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        this.rotateGesturesEnabled = enabled;
    }
}
