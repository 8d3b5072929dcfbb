/*
 * Stand-in for TUIKit's ChatInfo (not served): who a chat is with; Serializable so it travels as
 * the "chatInfo" extra of ChatActivity.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import java.io.Serializable;

/** A chat's type (1 = one-to-one), the other side's IM id and the name shown as its title. */
public class ChatInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private int type;
    private String id;
    private String chatName;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }
}
