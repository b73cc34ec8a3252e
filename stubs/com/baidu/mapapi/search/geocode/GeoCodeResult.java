// Stand-in for the Baidu Map SDK (com.baidu.mapapi): the answer of an address-to-point search.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
