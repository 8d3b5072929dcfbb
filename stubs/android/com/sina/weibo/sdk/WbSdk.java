/*
 * Stand-in for the Weibo SDK's WbSdk (com.sina.weibo.sdk, not served). A sign-in/share stand-in:
 * nothing to install, since it talks to no Weibo app or server.
 */
package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

public final class WbSdk {

    private WbSdk() {
    }

    public static void install(Context context, AuthInfo info) {
    }
}
