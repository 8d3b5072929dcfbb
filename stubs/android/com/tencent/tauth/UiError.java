/*
 * Stand-in for the QQ open SDK's UiError (not served).
 */
package com.tencent.tauth;

/** Why a QQ request failed. */
public class UiError {
    public String errorDetail;
}
