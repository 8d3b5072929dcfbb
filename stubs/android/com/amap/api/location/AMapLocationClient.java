/*
 * Stand-in for the AMap location SDK's AMapLocationClient (not served). A device stand-in: the
 * phone's position is the "shunlurider.location" setting (system property "lat,lng" or
 * "lat,lng,address"; default 30.572815,104.066801, 四川省成都市锦江区天府广场), reported to the
 * listener on the main thread.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * startLocation() posts one fix; a client that is not once-location posts another every
 * interval (at least one second) until stopLocation() or onDestroy().
 */
public class AMapLocationClient {

    private static final String SETTING = "shunlurider.location";
    private static final String DEFAULT_POSITION = "30.572815,104.066801";
    private static final String DEFAULT_ADDRESS = "四川省成都市锦江区天府广场";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::deliver;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option != null ? option : new AMapLocationClientOption();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(tick);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void deliver() {
        if (!started) {
            return;
        }
        if (listener != null) {
            listener.onLocationChanged(currentFix());
        }
        if (started && !option.isOnceLocation()) {
            handler.postDelayed(tick, Math.max(1000L, option.getInterval()));
        } else {
            started = false;
        }
    }

    /** The phone's position, read from the setting at each fix. */
    private static AMapLocation currentFix() {
        // The AMap SDK locates the phone by GPS, network or cell data; here each fix is read from
        // the system property. An unparsable or out-of-range value gives error code 1, with the
        // setting in errorInfo.
        String setting = System.getProperty(SETTING, DEFAULT_POSITION).trim();
        String[] parts = setting.split(",", 3);
        try {
            double lat = Double.parseDouble(parts[0].trim());
            double lng = Double.parseDouble(parts[1].trim());
            if (lat < -90 || lat > 90 || lng < -180 || lng > 180) {
                throw new NumberFormatException("out of range");
            }
            String address;
            if (parts.length > 2) {
                address = parts[2].trim();
            } else {
                address = setting.equals(DEFAULT_POSITION) ? DEFAULT_ADDRESS : "";
            }
            return new AMapLocation(0, "success", lat, lng, address);
        } catch (RuntimeException e) {
            return new AMapLocation(1, "位置设置无效：" + SETTING + "=" + setting, 0, 0, "");
        }
    }
}
