/*
 * Converts a BD-09 longitude and latitude into GCJ-02 by shifting the point by fixed offsets, then
 * adjusting its radius and angle with small sine and cosine terms before turning it back into x
 * and y.
 */
package com.eltenix.fff.util;

import com.eltenix.fff.bean.Gps;

/**
 * Coordinate conversion between the map systems used in China.
 */
public class RxLocationTool {

    private static final double X_PI = 3.14159265358979324 * 3000.0 / 180.0;

    /**
     * 百度坐标(BD-09)转火星坐标(GCJ-02)，经度在前
     */
    public static Gps BD09ToGCJ02(double bdLon, double bdLat) {
        double x = bdLon - 0.0065;
        double y = bdLat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        double gcjLon = z * Math.cos(theta);
        double gcjLat = z * Math.sin(theta);
        // Gps takes latitude first, the reverse of this method's arguments.
        return new Gps(gcjLat, gcjLon);
    }
}
