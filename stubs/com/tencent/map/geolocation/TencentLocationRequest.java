/*
 * Stand-in for Tencent's location SDK (com.tencent.map.geolocation, not served): a location
 * request; create() makes one, setInterval(interval) sets its interval in ms.
 */
package com.tencent.map.geolocation;

public class TencentLocationRequest {
    int interval;

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setInterval(int interval) {
        this.interval = interval;
        return this;
    }
}
