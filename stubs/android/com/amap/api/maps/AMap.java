/*
 * Stand-in for the AMap map SDK's AMap controller (not served). Part of a renderer stand-in: it
 * keeps the map's state and draws nothing.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.MyLocationStyle;

/** The state of one MapView's map. */
public final class AMap {

    private final UiSettings uiSettings = new UiSettings();
    private MyLocationStyle myLocationStyle;
    private boolean myLocationEnabled;
    private float zoom = 10f;

    AMap() {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        this.myLocationStyle = style;
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
    }

    public void moveCamera(CameraUpdate update) {
        // Only records the zoom; the AMap SDK moves the camera of the drawn map.
        this.zoom = update.zoom;
    }
}
