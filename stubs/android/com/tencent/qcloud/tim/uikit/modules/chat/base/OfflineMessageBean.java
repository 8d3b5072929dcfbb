/*
 * Stand-in for TUIKit's OfflineMessageBean (not served): the chat an offline push notification
 * points at, as OfflineMessageDispatcher reads it from the launching Intent.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.base;

/** The sender of an offline message and the chat it belongs to. */
public class OfflineMessageBean {
    /** 1 = one-to-one chat. */
    public int chatType = 1;
    public String sender;
    public String nickname;
}
