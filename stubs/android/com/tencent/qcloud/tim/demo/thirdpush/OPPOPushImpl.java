/*
 * Stand-in for the TUIKit demo module's OPPOPushImpl (not served): takes the OPPO push
 * registration and passes its id on as the third-party push token.
 */
package com.tencent.qcloud.tim.demo.thirdpush;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.heytap.msp.push.callback.ICallBackResultService;
import com.tencent.qcloud.tim.demo.utils.DemoLog;

public class OPPOPushImpl implements ICallBackResultService {

    private static final String TAG = "OPPOPushImpl";
    private static final String CHANNEL_ID = "tuikit";

    @Override
    public void onRegister(int responseCode, String registerId) {
        DemoLog.i(TAG, "onRegister responseCode: " + responseCode + " registerId: " + registerId);
        if (responseCode == 0) {
            ThirdPushTokenMgr.getInstance().setThirdPushToken(registerId);
            ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
        }
    }

    /** The notification channel offline messages are shown in (Android 8 and later). */
    public void createNotificationChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "消息通知",
                    NotificationManager.IMPORTANCE_HIGH);
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
        }
    }
}
