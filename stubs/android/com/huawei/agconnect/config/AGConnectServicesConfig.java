/*
 * Stand-in for Huawei AppGallery Connect's AGConnectServicesConfig (not served). A push
 * stand-in: the app's Huawei settings, with an app id derived from the package name.
 */
package com.huawei.agconnect.config;

import android.content.Context;

public final class AGConnectServicesConfig {

    private final String packageName;

    private AGConnectServicesConfig(String packageName) {
        this.packageName = packageName;
    }

    public static AGConnectServicesConfig fromContext(Context context) {
        return new AGConnectServicesConfig(context.getPackageName());
    }

    /** "client/app_id" and "client/package_name"; null for any other path. */
    public String getString(String path) {
        if ("client/app_id".equals(path)) {
            return String.valueOf(packageName.hashCode() & 0x7fffffff);
        } else if ("client/package_name".equals(path)) {
            return packageName;
        }
        return null;
    }
}
