// Stand-in for the Baidu Map SDK (com.baidu.mapapi): what to add to a map (BaiduMap.addOverlay).
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Overlay createOverlay(BaiduMap map);
}
