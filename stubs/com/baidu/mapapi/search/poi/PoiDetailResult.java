// Stand-in for the Baidu Map SDK (com.baidu.mapapi): the older answer of a detail search.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
