/*
 * Stand-in for the AMap map SDK's CameraUpdate (not served): a change of the map's camera. Part
 * of a renderer stand-in.
 */
package com.amap.api.maps;

/** A camera change; this stand-in knows only zoom changes. */
public final class CameraUpdate {

    final float zoom;

    CameraUpdate(float zoom) {
        this.zoom = zoom;
    }
}
