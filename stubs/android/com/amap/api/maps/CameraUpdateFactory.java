/*
 * Stand-in for the AMap map SDK's CameraUpdateFactory (not served). Part of a renderer stand-in.
 */
package com.amap.api.maps;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(zoom);
    }
}
