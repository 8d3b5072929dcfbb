/*
 * Receives the outcome of a QQ login: the openid and token, an error, or a cancel.
 */
package com.torledor.shunlurider.util.qq;

/**
 * QQ登录回调
 */
public interface QQLoginCallback {
    void onComplete(String openId, String token);

    void onError();

    void onCancel();
}
