// Stand-in for the Baidu Map SDK (com.baidu.mapapi): a place label of the base map. The stand-in
// map draws no base map, so it never reports one.
package com.baidu.mapapi.map;

public final class MapPoi {

    MapPoi() {
    }
}
