/*
 * Singleton front for android.util.Log.
 */
package com.torledor.go.common.utils.logs;

import android.util.Log;

/**
 * Log lines under the library's tag.
 */
public class Logger {

    private static final String TAG = "go.common";
    private static final Logger INSTANCE = new Logger();

    public static Logger get() {
        return INSTANCE;
    }

    public void e(String msg) {
        // Errors always go under the fixed TAG.
        Log.e(TAG, msg);
    }

    public void d(String tag, String msg) {
        // Debug lines use the caller's tag, not TAG.
        Log.d(tag, msg);
    }
}
