/*
 * Each open method builds that app's route URI from the two points and their names, and start
 * sends it as a view intent pinned to the app's package. The is…Installed checks ask the package
 * manager through the app's own context, whatever context the open call later receives.
 */
package com.torledor.shunlurider.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.torledor.go.common.app.BaseApp;

/**
 * Hands a driving route to an installed map app (Baidu, AMap or Tencent) through its public URI
 * scheme. Coordinates are AMap's (GCJ-02). Whether the app is installed is for the caller to
 * check first.
 */
public class MapUtil {

    public static final String PACKAGE_BAIDU = "com.baidu.BaiduMap";
    public static final String PACKAGE_GAODE = "com.autonavi.minimap";
    public static final String PACKAGE_TENCENT = "com.tencent.map";

    /**
     * Sent in each URI as the calling app's name, as src, sourceApplication or referer.
     */
    private static final String APP_NAME = "shunlurider";

    public static boolean isBaiduMapInstalled() {
        return isInstalled(PACKAGE_BAIDU);
    }

    public static boolean isGdMapInstalled() {
        return isInstalled(PACKAGE_GAODE);
    }

    public static boolean isTencentMapInstalled() {
        return isInstalled(PACKAGE_TENCENT);
    }

    /**
     * Route in Baidu Map from (sLat, sLng, sName) to (dLat, dLng, dName).
     */
    public static void openBaiDuNavi(Context context, double sLat, double sLng, String sName, double dLat, double dLng, String dName) {
        // Names are percent-encoded so that a name with '|', '&' or spaces can't break the query;
        // coordinates are written as Java prints doubles.
        String uri = "baidumap://map/direction?origin=latlng:" + sLat + "," + sLng + "|name:" + encode(sName)
                + "&destination=latlng:" + dLat + "," + dLng + "|name:" + encode(dName)
                + "&coord_type=gcj02&mode=driving&src=" + APP_NAME;
        start(context, uri, PACKAGE_BAIDU);
    }

    /**
     * Route in AMap (高德) from (sLat, sLng, sName) to (dLat, dLng, dName).
     */
    public static void openGaoDeNavi(Context context, double sLat, double sLng, String sName, double dLat, double dLng, String dName) {
        String uri = "amapuri://route/plan/?sourceApplication=" + APP_NAME
                + "&slat=" + sLat + "&slon=" + sLng + "&sname=" + encode(sName)
                + "&dlat=" + dLat + "&dlon=" + dLng + "&dname=" + encode(dName)
                + "&dev=0&t=0";
        start(context, uri, PACKAGE_GAODE);
    }

    /**
     * Route in Tencent Map from (sLat, sLng, sName) to (dLat, dLng, dName).
     */
    public static void openTencentMap(Context context, double sLat, double sLng, String sName, double dLat, double dLng, String dName) {
        String uri = "qqmap://map/routeplan?type=drive"
                + "&from=" + encode(sName) + "&fromcoord=" + sLat + "," + sLng
                + "&to=" + encode(dName) + "&tocoord=" + dLat + "," + dLng
                + "&referer=" + APP_NAME;
        start(context, uri, PACKAGE_TENCENT);
    }

    private static boolean isInstalled(String packageName) {
        try {
            BaseApp.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static void start(Context context, String uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Pinning the package keeps any other app from taking the route; if that app is missing,
        // startActivity throws ActivityNotFoundException, which is why the caller checks first.
        intent.setPackage(packageName);
        if (!(context instanceof Activity)) {
            // A context that is not an Activity has no task, and starting an activity from it
            // without this flag throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static String encode(String name) {
        // A null name becomes empty text in the URI rather than the word null.
        return name == null ? "" : Uri.encode(name);
    }
}
