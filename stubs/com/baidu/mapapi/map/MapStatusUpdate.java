// Stand-in for the Baidu Map SDK (com.baidu.mapapi): a change of the map status, made by
// MapStatusUpdateFactory and applied by BaiduMap.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {

    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;

    MapStatusUpdate(LatLng target, float zoom, LatLngBounds bounds) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
    }

    /**
     * The status after this update, for a view of width by height pixels.
     */
    MapStatus applyTo(MapStatus current, int width, int height, float density) {
        if (bounds != null) {
            LatLng center = bounds.getCenter();
            if (width <= 0 || height <= 0) {
                return new MapStatus(center, current.zoom);
            }
            double dx = Math.abs(Projection.worldX(bounds.northeast.longitude) - Projection.worldX(bounds.southwest.longitude));
            double dy = Math.abs(Projection.worldY(bounds.northeast.latitude) - Projection.worldY(bounds.southwest.latitude));
            // Room for the marker icons at the edges.
            double w = width * 0.8 / (256 * density);
            double h = height * 0.8 / (256 * density);
            float z = BaiduMap.MAX_ZOOM;
            if (dx > 0 || dy > 0) {
                double scale = Math.min(dx > 0 ? w / dx : Double.MAX_VALUE, dy > 0 ? h / dy : Double.MAX_VALUE);
                z = (float) (Math.log(scale) / Math.log(2));
            }
            return new MapStatus(center, BaiduMap.clampZoom(z));
        }
        LatLng t = target != null ? target : current.target;
        float z = Float.isNaN(zoom) ? current.zoom : BaiduMap.clampZoom(zoom);
        return new MapStatus(t, z);
    }
}
