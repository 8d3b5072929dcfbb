/*
 * Stand-in for the AMap location SDK's AMapLocationListener (not served).
 */
package com.amap.api.location;

/** Receives each position fix. */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
