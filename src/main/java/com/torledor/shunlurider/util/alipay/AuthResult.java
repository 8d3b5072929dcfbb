package com.torledor.shunlurider.util.alipay;

import android.text.TextUtils;

import java.util.Map;

/**
 * The result of an Alipay AuthTask.authV2 call: resultStatus, memo, and result, a string like
 * "success=true&result_code=200&auth_code=xxx" whose values may come in quotes.
 */
public class AuthResult {

    private String resultStatus;
    private String memo;
    private String resultCode;
    private String authCode;

    /**
     * @param removeBrackets strips the quotes or braces around each value of result
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        memo = rawResult.get("memo");
        String result = rawResult.get("result");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = removeBrackets(pair.substring(eq + 1), removeBrackets);
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("auth_code".equals(key)) {
                authCode = value;
            }
        }
    }

    private static String removeBrackets(String value, boolean remove) {
        if (remove && value.length() >= 2) {
            char first = value.charAt(0);
            char last = value.charAt(value.length() - 1);
            if ((first == '"' && last == '"') || (first == '{' && last == '}')) {
                return value.substring(1, value.length() - 1);
            }
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result_code={" + resultCode + "};auth_code={" + authCode + "}";
    }
}
