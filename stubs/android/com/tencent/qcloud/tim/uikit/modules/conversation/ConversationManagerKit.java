/*
 * Stand-in for TUIKit's ConversationManagerKit (not served). An IM stand-in: it holds no
 * conversations (no messages reach this phone), so there is nothing to release.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.util.Log;

public final class ConversationManagerKit {

    private static final ConversationManagerKit INSTANCE = new ConversationManagerKit();

    private ConversationManagerKit() {
    }

    public static ConversationManagerKit getInstance() {
        return INSTANCE;
    }

    /** Releases the conversation list; the stand-in holds none. */
    public void destroyConversation() {
        Log.i("ConversationManagerKit", "destroyConversation");
    }
}
