/*
 * Stand-in for the OPPO (Heytap) push SDK's HeytapPushManager (not served). A push stand-in: it
 * is supported only on OPPO-family phones (by Build.BRAND/MANUFACTURER), and a registration gets
 * a register id derived from the app's package name, posted on the main thread.
 */
package com.heytap.msp.push;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.push.callback.ICallBackResultService;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class HeytapPushManager {

    private HeytapPushManager() {
    }

    /** Whether this phone has OPPO's push service (OPPO, realme, OnePlus). */
    public static boolean isSupportPush() {
        for (String brand : new String[]{"oppo", "realme", "oneplus"}) {
            if (brand.equalsIgnoreCase(Build.BRAND) || brand.equalsIgnoreCase(Build.MANUFACTURER)) {
                return true;
            }
        }
        return false;
    }

    /** Registers the app; the callback gets code 0 and the register id, or -1 and null. */
    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        final boolean ok = isSupportPush();
        final String registerId = ok ? "oppo-" + UUID.nameUUIDFromBytes(
                ("heytap:" + context.getPackageName()).getBytes(StandardCharsets.UTF_8)) : null;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onRegister(ok ? 0 : -1, registerId));
        }
    }
}
