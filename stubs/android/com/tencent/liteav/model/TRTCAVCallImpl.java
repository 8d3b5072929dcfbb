/*
 * Stand-in for TRTC calling's TRTCAVCallImpl (com.tencent.liteav.model, not served). A calls
 * stand-in: no audio or video call is made; an invitation is shown as a toast
 * ("来电邀请：<inviter>") and logged.
 */
package com.tencent.liteav.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import java.util.List;

public final class TRTCAVCallImpl {

    private static final String TAG = "TRTCAVCallImpl";
    private static TRTCAVCallImpl instance;

    private final Context context;
    private String currentInviteId;

    private TRTCAVCallImpl(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized TRTCAVCallImpl sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCAVCallImpl(context);
        }
        return instance;
    }

    /** Ends the current call, if any. */
    public void stopCall() {
        Log.i(TAG, "stopCall " + currentInviteId);
        currentInviteId = null;
    }

    /** Takes an invitation to a call: it becomes the current one and is shown as a toast. */
    public void processInvite(String inviteId, String inviter, String groupId, List<String> inviteeList, String data) {
        currentInviteId = inviteId;
        Log.i(TAG, "processInvite " + inviteId + " from " + inviter + " group " + groupId
                + " invitees " + inviteeList + " data " + data);
        new Handler(Looper.getMainLooper()).post(
                () -> Toast.makeText(context, "来电邀请：" + inviter, Toast.LENGTH_LONG).show());
    }
}
