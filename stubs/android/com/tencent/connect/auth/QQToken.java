/*
 * Stand-in for the QQ open SDK's QQToken (com.tencent.connect.auth, not served): the app id and
 * the signed-in user's open id and access token, as a QQ request carries them.
 */
package com.tencent.connect.auth;

public class QQToken {

    final String appId;
    final String openId;
    final String accessToken;

    public QQToken(String appId, String openId, String accessToken) {
        this.appId = appId;
        this.openId = openId;
        this.accessToken = accessToken;
    }
}
