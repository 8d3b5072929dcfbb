/*
 * Stand-in for the AMap map SDK's BitmapDescriptor (not served): an image for a map overlay,
 * kept as its resource id. Part of a renderer stand-in.
 */
package com.amap.api.maps.model;

/** An overlay image given by a drawable resource id. */
public final class BitmapDescriptor {

    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
