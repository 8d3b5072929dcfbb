/*
 * Stand-in for the vivo push SDK's PushClient (not served). A push stand-in: supported only on
 * vivo phones (by Build.BRAND/MANUFACTURER); turning push on gives a reg id derived from the
 * package name, and the result is posted on the main thread.
 */
package com.vivo.push;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class PushClient {

    /** State reported when this phone has no vivo push service. */
    private static final int STATE_NOT_SUPPORTED = 101;
    private static PushClient instance;

    private final String packageName;
    private String regId;

    private PushClient(String packageName) {
        this.packageName = packageName;
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient(context.getPackageName());
        }
        return instance;
    }

    /** Whether this phone has vivo's push service. */
    public boolean isSupport() {
        return "vivo".equalsIgnoreCase(Build.BRAND) || "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** Turns push on: state 0 and a reg id on vivo phones, else STATE_NOT_SUPPORTED. */
    public void turnOnPush(final IPushActionListener listener) {
        final int state;
        if (isSupport()) {
            regId = "vivo-" + UUID.nameUUIDFromBytes(("vivo:" + packageName).getBytes(StandardCharsets.UTF_8));
            state = 0;
        } else {
            state = STATE_NOT_SUPPORTED;
        }
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onStateChanged(state));
        }
    }

    /** The reg id given when push was turned on, or null. */
    public String getRegId() {
        return regId;
    }
}
