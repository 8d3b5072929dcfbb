/*
 * Stand-in for the TUIKit demo module's BrandUtil (not served): which phone maker's push service
 * this phone has, from Build.BRAND and Build.MANUFACTURER.
 */
package com.tencent.qcloud.tim.demo.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.tencent.qcloud.tim.uikit.TUIKit;

public final class BrandUtil {

    private BrandUtil() {
    }

    public static boolean isBrandHuawei() {
        return isBrand("huawei") || isBrand("honor");
    }

    public static boolean isBrandVivo() {
        return isBrand("vivo");
    }

    /** Whether Google Play services is installed. */
    public static boolean isGoogleServiceSupport() {
        Context context = TUIKit.getAppContext();
        if (context == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static boolean isBrand(String brand) {
        return brand.equalsIgnoreCase(Build.BRAND) || brand.equalsIgnoreCase(Build.MANUFACTURER);
    }
}
