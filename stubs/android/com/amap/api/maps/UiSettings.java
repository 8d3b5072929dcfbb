/*
 * Stand-in for the AMap map SDK's UiSettings (not served): the map's on-screen controls. Part of
 * a renderer stand-in: kept, not drawn.
 */
package com.amap.api.maps;

public final class UiSettings {

    private boolean myLocationButtonEnabled;

    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        this.myLocationButtonEnabled = enabled;
    }
}
