/*
 * Stand-in for the TUIKit demo module's OfflineMessageDispatcher (not served): reads the chat an
 * offline push notification points at from the Intent that launched the app, and opens it.
 */
package com.tencent.qcloud.tim.demo.thirdpush;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.qcloud.tim.demo.chat.ChatActivity;
import com.tencent.qcloud.tim.demo.utils.DemoLog;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An offline push reaches the app as the String extra {@value #EXTRA_OFFLINE_PUSH}: JSON
 * {"sender": IM id, "nickname": name, "chatType": 1}.
 */
public final class OfflineMessageDispatcher {

    private static final String TAG = "OfflineMessageDispatcher";
    public static final String EXTRA_OFFLINE_PUSH = "offline_push";

    private OfflineMessageDispatcher() {
    }

    /** The offline message the intent carries, or null when it carries none. */
    public static OfflineMessageBean parseOfflineMessage(Intent intent) {
        String json = intent != null ? intent.getStringExtra(EXTRA_OFFLINE_PUSH) : null;
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            OfflineMessageBean bean = new OfflineMessageBean();
            bean.sender = object.getString("sender");
            bean.nickname = object.optString("nickname", bean.sender);
            bean.chatType = object.optInt("chatType", 1);
            return TextUtils.isEmpty(bean.sender) ? null : bean;
        } catch (JSONException e) {
            DemoLog.e(TAG, "bad offline push extra: " + e.getMessage());
            return null;
        }
    }

    /** Opens the chat with the message's sender. */
    public static void redirect(OfflineMessageBean bean) {
        ChatInfo info = new ChatInfo();
        info.setType(bean.chatType);
        info.setId(bean.sender);
        info.setChatName(bean.nickname);
        Context context = TUIKit.getAppContext();
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("chatInfo", info);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
