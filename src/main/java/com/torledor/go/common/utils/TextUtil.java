/*
 * Checks text against a mainland mobile-number pattern.
 */
package com.torledor.go.common.utils;

import android.text.TextUtils;

public class TextUtil {

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isMobileNO(String mobile) {
        // matches() tests the whole string, so extra characters fail. "12" followed by nine digits
        // fails on the second digit, and ten digits fail on length. Null and empty input return
        // false without reaching the regex.
        return !TextUtils.isEmpty(mobile) && mobile.matches("1[3-9]\\d{9}");
    }
}
