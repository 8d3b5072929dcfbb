/*
 * Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, Tencent IM UI kit, not served). An IM
 * stand-in: no IM server is reached; login accepts any non-empty user id and signature and
 * remembers the user; the offline-push token handed to it is only kept and logged.
 */
package com.tencent.qcloud.tim.uikit;

import android.app.ActivityThread;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

public final class TUIKit {

    private static final String TAG = "TUIKit";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static String loginUser;
    private static String offlinePushToken;

    private TUIKit() {
    }

    /** Logs userId in; the callback runs on the main thread. */
    public static void login(String userId, String userSig, IUIKitCallBack callback) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userSig)) {
            Log.i(TAG, "login refused: empty user id or signature");
            MAIN.post(() -> callback.onError(TAG, 1, "用户ID或签名为空"));
            return;
        }
        loginUser = userId;
        Log.i(TAG, "login " + userId);
        MAIN.post(() -> callback.onSuccess(null));
    }

    /** The logged-in user id, or null. */
    public static String getLoginUser() {
        return loginUser;
    }

    /** Keeps the third-party push token under which offline messages would reach this phone. */
    public static void setOfflinePushToken(String token) {
        offlinePushToken = token;
        Log.i(TAG, "offline push token for " + loginUser + ": " + token);
    }

    public static String getOfflinePushToken() {
        return offlinePushToken;
    }

    /** The application, for the stand-ins that are called without a Context. */
    public static Context getAppContext() {
        return ActivityThread.currentApplication();
    }
}
