/*
 * Stand-in for the TUIKit demo module's DemoLog (not served): hands on to android.util.Log.
 */
package com.tencent.qcloud.tim.demo.utils;

import android.util.Log;

public final class DemoLog {

    private DemoLog() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
