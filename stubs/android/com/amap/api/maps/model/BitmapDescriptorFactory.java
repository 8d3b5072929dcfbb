/*
 * Stand-in for the AMap map SDK's BitmapDescriptorFactory (not served). Part of a renderer
 * stand-in.
 */
package com.amap.api.maps.model;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
