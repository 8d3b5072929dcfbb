/*
 * Stand-in for the QQ open SDK's IUiListener (com.tencent.tauth, not served).
 */
package com.tencent.tauth;

/** The answer to a QQ sign-in, share or user-info request. */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
