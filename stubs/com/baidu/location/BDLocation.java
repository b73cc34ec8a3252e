// Stand-in for the Baidu location SDK (com.baidu.location): one fix, as LocationClient delivers it.
package com.baidu.location;

public class BDLocation {

    /** The kinds of fix that carry a position; every other type is a failure. */
    public static final int TypeGpsLocation = 61;
    public static final int TypeCacheLocation = 65;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;

    private final double latitude;
    private final double longitude;
    private final String city;

    BDLocation(double latitude, double longitude, String city) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
    }

    /** The stand-in's fix always comes from the position set for the run, as a GPS fix would. */
    public int getLocType() {
        return TypeGpsLocation;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Null unless the option asked for the address (setIsNeedAddress(true)).
     */
    public String getCity() {
        return city;
    }
}
