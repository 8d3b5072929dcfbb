package com.torledor.go.common.app;

import android.app.Application;
import android.content.Context;

/**
 * Base application of the common library. It keeps the application context for the helpers that
 * have none of their own (toasts, stored user).
 */
public class BaseApp extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    public static Context getContext() {
        return context;
    }
}
