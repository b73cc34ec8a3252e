// Stand-in for the Baidu Map SDK (com.baidu.mapapi): a city that has results for a keyword.
package com.baidu.mapapi.search.core;

public class CityInfo {
    public String city;
}
