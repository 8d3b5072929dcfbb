/*
 * Stand-in for TUIKit's IUIKitCallBack (not served).
 */
package com.tencent.qcloud.tim.uikit.base;

/** The outcome of an IM request. */
public interface IUIKitCallBack {
    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
