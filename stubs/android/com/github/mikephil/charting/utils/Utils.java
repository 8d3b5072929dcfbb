/*
 * Stand-in for MPAndroidChart 3.x's Utils (not served).
 */
package com.github.mikephil.charting.utils;

import android.os.Build;

public final class Utils {

    private Utils() {
    }

    /** The platform's API level. */
    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }
}
