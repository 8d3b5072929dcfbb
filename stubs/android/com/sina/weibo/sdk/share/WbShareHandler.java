/*
 * Stand-in for the Weibo SDK's WbShareHandler (not served). A share stand-in: nothing is sent;
 * the message is only logged.
 */
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.util.Log;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {

    private static final String TAG = "WbShareHandler";

    private boolean registered;

    public WbShareHandler(Activity activity) {
    }

    public boolean registerApp() {
        registered = true;
        return true;
    }

    /** Logs the message; no Weibo client is present to share it with. */
    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        String text = message != null && message.textObject != null ? message.textObject.text : null;
        Log.i(TAG, "Weibo share not sent (stand-in, registered=" + registered + "): " + text);
    }
}
