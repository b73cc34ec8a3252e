// Stand-in for the Baidu location SDK (com.baidu.location): one fix, as LocationClient delivers it.
package com.baidu.location;

public class BDLocation {

    private final double latitude;
    private final double longitude;
    private final String city;

    BDLocation(double latitude, double longitude, String city) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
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
