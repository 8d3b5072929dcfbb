/*
 * Shows short toasts on the application context and hops onto the main thread when needed.
 */
package com.torledor.go.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.torledor.go.common.app.BaseApp;

/**
 * Short toasts on the application context, from any thread.
 */
public class ToastUtil {

    public static void showToast(String msg) {
        // Toast must be shown on the main looper; off it, the call is posted there and runs this
        // method again, where the check then passes.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(BaseApp.getContext(), msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> showToast(msg));
        }
    }

    public static void toast(String msg) {
        // Same as showToast.
        showToast(msg);
    }
}
