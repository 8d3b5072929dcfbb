/*
 * Stand-in for Huawei HMS's HmsInstanceId (not served). A push stand-in: on Huawei and Honor
 * phones (by Build.BRAND/MANUFACTURER) it hands out a push token derived from the package name
 * and app id.
 */
package com.huawei.hms.aaid;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class HmsInstanceId {

    private final String packageName;

    private HmsInstanceId(String packageName) {
        this.packageName = packageName;
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context.getPackageName());
    }

    /** The push token of this app; fails without HMS or without an app id. */
    public String getToken(String appId, String scope) {
        // This fails at once with unchecked exceptions; HMS's getToken throws the checked
        // ApiException and must not run on the main thread.
        if (!isBrand("huawei") && !isBrand("honor")) {
            throw new IllegalStateException("HMS is not available on this phone");
        }
        if (TextUtils.isEmpty(appId)) {
            throw new IllegalArgumentException("empty app id");
        }
        return "hms-" + UUID.nameUUIDFromBytes((packageName + ":" + appId + ":" + scope)
                .getBytes(StandardCharsets.UTF_8));
    }

    private static boolean isBrand(String brand) {
        return brand.equalsIgnoreCase(Build.BRAND) || brand.equalsIgnoreCase(Build.MANUFACTURER);
    }
}
