/*
 * Stand-in for the Alipay SDK's AuthTask (com.alipay.sdk.app, not served). A sign-in stand-in:
 * no Alipay app or server is involved; it authorises whatever the app asks, with an auth code and
 * user id derived from the auth-info string.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Map;

/** Runs an authorisation for an activity; call {@link #authV2} off the main thread. */
public class AuthTask {

    public AuthTask(Activity activity) {
    }

    /**
     * The result of authorising authInfo: "resultStatus" (9000 = success), "result" (a query
     * string with success, result_code, auth_code and user_id) and "memo".
     */
    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        String digest = sha256Hex(authInfo == null ? "" : authInfo);
        long userNumber = Long.parseLong(digest.substring(0, 12), 16) % 1_000_000_000_000L;
        Map<String, String> result = new LinkedHashMap<>();
        // Always reports 9000 whatever authInfo holds, and shows nothing even with showLoading
        // set. The Alipay SDK instead asks the user in the Alipay app and can report failure or
        // cancellation.
        result.put("resultStatus", "9000");
        result.put("result", "success=true&result_code=200&auth_code=" + digest.substring(0, 32)
                + "&user_id=" + String.format("2088%012d", userNumber));
        result.put("memo", "");
        return result;
    }

    private static String sha256Hex(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
