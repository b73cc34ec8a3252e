/*
 * Holds a pair of coordinates that are set once in the constructor and have no setters, only
 * getters.
 */
package com.eltenix.fff.bean;

public class Gps {
    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public Gps(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
