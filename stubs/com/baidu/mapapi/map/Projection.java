// Stand-in for the Baidu Map SDK (com.baidu.mapapi): turns map points into view pixels and back,
// for the current map status (a Mercator plane, 256 dp wide at zoom 0).
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Projection {

    private final MapStatus status;
    private final int width;
    private final int height;
    private final double worldSize;

    Projection(MapStatus status, int width, int height, float density) {
        this.status = status;
        this.width = width;
        this.height = height;
        this.worldSize = 256 * density * Math.pow(2, status.zoom);
    }

    public Point toScreenLocation(LatLng latLng) {
        double x = (worldX(latLng.longitude) - worldX(status.target.longitude)) * worldSize + width / 2.0;
        double y = (worldY(latLng.latitude) - worldY(status.target.latitude)) * worldSize + height / 2.0;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    public LatLng fromScreenLocation(Point point) {
        double x = worldX(status.target.longitude) + (point.x - width / 2.0) / worldSize;
        double y = worldY(status.target.latitude) + (point.y - height / 2.0) / worldSize;
        double lng = x * 360 - 180;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
        return new LatLng(lat, lng);
    }

    /** 0..1 from west to east. */
    static double worldX(double longitude) {
        return (longitude + 180) / 360;
    }

    /** 0..1 from north to south. */
    static double worldY(double latitude) {
        double lat = Math.toRadians(Math.max(-85, Math.min(85, latitude)));
        return (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2;
    }
}
