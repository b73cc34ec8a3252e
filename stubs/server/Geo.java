/*
 * Part of the stand-in backend (see BackendServer): distances between coordinates.
 */
package server;

final class Geo {

    /** How far from the map centre the map call looks. */
    static final double MAP_RADIUS_KM = 30;

    private Geo() {
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** True when the point lies within the map radius of the centre, or when no centre is given. */
    static boolean near(double lat, double lng, double pointLat, double pointLng) {
        return Double.isNaN(lat) || Double.isNaN(lng) || km(lat, lng, pointLat, pointLng) <= MAP_RADIUS_KM;
    }
}
