/*
 * Stand-in for the TUIKit demo module's ThirdPushTokenMgr (not served): holds the token a phone
 * maker's push service handed out and passes it to the IM stand-in.
 */
package com.tencent.qcloud.tim.demo.thirdpush;

import android.text.TextUtils;

import com.tencent.qcloud.tim.demo.utils.DemoLog;
import com.tencent.qcloud.tim.uikit.TUIKit;

public final class ThirdPushTokenMgr {

    private static final String TAG = "ThirdPushTokenMgr";
    private static final ThirdPushTokenMgr INSTANCE = new ThirdPushTokenMgr();

    private String thirdPushToken;

    private ThirdPushTokenMgr() {
    }

    public static ThirdPushTokenMgr getInstance() {
        return INSTANCE;
    }

    public String getThirdPushToken() {
        return thirdPushToken;
    }

    public void setThirdPushToken(String token) {
        this.thirdPushToken = token;
    }

    /** Hands the held token to IM, so offline messages could be pushed; nothing without one. */
    public void setPushTokenToTIM() {
        if (TextUtils.isEmpty(thirdPushToken)) {
            DemoLog.i(TAG, "setPushTokenToTIM: no third-party push token yet");
            return;
        }
        DemoLog.i(TAG, "setPushTokenToTIM: " + thirdPushToken);
        TUIKit.setOfflinePushToken(thirdPushToken);
    }
}
