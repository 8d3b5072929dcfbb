/*
 * Stand-in for the Weibo SDK's AuthInfo (not served): the app's Weibo registration. Part of a
 * sign-in stand-in: no Weibo server is reached, so the values are not used.
 */
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    }
}
