// Stand-in for the Baidu Map SDK (com.baidu.mapapi): the details of a point of interest.
package com.baidu.mapapi.search.core;

public class PoiDetailInfo {
    private String address;

    public String getAddress() {
        return address;
    }
}
