/*
 * Stand-in for the AMap location SDK's AMapLocation (not served): one position fix as the
 * stand-in AMapLocationClient reports it.
 */
package com.amap.api.location;

/** A fix: error code 0 with a position and address, or a non-zero code with its reason. */
public class AMapLocation {

    private final int errorCode;
    private final String errorInfo;
    private final double latitude;
    private final double longitude;
    private final String address;

    AMapLocation(int errorCode, String errorInfo, double latitude, double longitude, String address) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    /** 0 = success. */
    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** The address of a fix. */
    public String getAddress() {
        return address;
    }

    /** The address of a fix, or the reason a fix failed. */
    public String getLocationDetail() {
        return errorCode == 0 ? address : errorInfo;
    }
}
