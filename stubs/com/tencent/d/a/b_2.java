/*
 * Stand-in for Tencent's location SDK (com.tencent.d.a, not served), under the names its callers
 * use: a location fix; b() is the latitude, c() the longitude.
 */
package com.tencent.d.a;

public class b_2 {
    private final double latitude;
    private final double longitude;

    b_2(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double b() {
        return latitude;
    }

    public double c() {
        return longitude;
    }
}
