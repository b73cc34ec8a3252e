package com.eltenix.fff.view;

import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiResult;
import com.eltenix.fff.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts the points of a PoiSearch result on a BaiduMap, one marker each. Set as the map's marker
 * click listener, a tap on one of its markers calls onPoiClick with the point's index in
 * getAllPoi.
 */
public class PoiOverlay implements BaiduMap.OnMarkerClickListener {

    private static final String KEY_INDEX = "index";

    private BaiduMap baiduMap;
    private PoiResult poiResult;
    private List<Overlay> overlays = new ArrayList<>();

    public PoiOverlay(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    public void setData(PoiResult poiResult) {
        this.poiResult = poiResult;
    }

    public PoiResult getPoiResult() {
        return poiResult;
    }

    /**
     * Adds a marker (img_map_marker) for every point that has a location; the marker's extra info
     * holds the point's index.
     */
    public void addToMap() {
        if (poiResult == null || poiResult.getAllPoi() == null) {
            return;
        }
        List<PoiInfo> pois = poiResult.getAllPoi();
        for (int i = 0; i < pois.size(); i++) {
            PoiInfo poi = pois.get(i);
            if (poi.getLocation() == null) {
                continue;
            }
            Bundle bundle = new Bundle();
            bundle.putInt(KEY_INDEX, i);
            overlays.add(baiduMap.addOverlay(new MarkerOptions()
                    .position(poi.getLocation())
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.img_map_marker))
                    .title(poi.name)
                    .extraInfo(bundle)));
        }
    }

    /**
     * Moves and zooms the map so that all the markers are in view.
     */
    public void zoomToSpan() {
        if (overlays.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Overlay overlay : overlays) {
            if (overlay instanceof Marker) {
                builder.include(((Marker) overlay).getPosition());
            }
        }
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
    }

    /**
     * Called for a tap on the marker of point index. Returns whether the tap was handled; this one
     * does nothing and returns false.
     */
    public boolean onPoiClick(int index) {
        return false;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Markers of other overlays are not this overlay's to handle.
        if (!overlays.contains(marker) || marker.getExtraInfo() == null) {
            return false;
        }
        return onPoiClick(marker.getExtraInfo().getInt(KEY_INDEX));
    }
}
