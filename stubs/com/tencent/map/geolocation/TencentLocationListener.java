/*
 * Stand-in for Tencent's location SDK (com.tencent.map.geolocation, not served): receives a
 * location fix and its error code (0 for success).
 */
package com.tencent.map.geolocation;

public interface TencentLocationListener {
    void onLocationChanged(TencentLocation location, int error);
}
