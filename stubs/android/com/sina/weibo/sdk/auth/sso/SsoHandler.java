/*
 * Stand-in for the Weibo SDK's SsoHandler (not served). A sign-in stand-in: no Weibo sign-in is
 * ever started, so there is no result to take in.
 */
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

public class SsoHandler {

    public SsoHandler(Activity activity) {
    }

    /** Takes an activity result; this stand-in starts no sign-in, so there is none to handle. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
