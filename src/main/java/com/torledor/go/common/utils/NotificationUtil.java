/*
 * Reports whether the user allows this app's notifications.
 */
package com.torledor.go.common.utils;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public class NotificationUtil {

    public static boolean isNotificationEnable(Context context) {
        // Returns false when the user has turned off all of the app's notifications.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
