/*
 * An InputFilter for a money field. It allows digits and a single decimal point, keeps at most
 * POINT_LENGTH decimals when typing at the end, drops a 0 typed onto a field holding only "0", and
 * drops a point typed into an empty field. Returning "" discards the typed text. Returning source
 * accepts it, and returning the replaced span of dest leaves the field unchanged.
 */
package com.torledor.shunlurider.widget;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 输入金额合法性过滤
 */
public class EditInputMoneyFilter implements InputFilter {

    /**
     * 小数位数
     */
    public static final int POINT_LENGTH = 2;
    /**
     * Matches a run of digits with at most one dot, including an empty one.
     */
    Pattern pattern = Pattern.compile("[0-9]*\\.?[0-9]*");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        //删除等特殊字符，直接返回
        String dValue = dest.toString();
        // An empty source is a deletion; returning "" lets the deletion go through.
        if ("".equals(source.toString())) {
            return "";
        }

        Matcher matcher = pattern.matcher(source);
        // The check looks at the field before the edit, so once a point exists, no second point
        // can be typed.
        if (dValue.contains(".")) {
            //已经存在小数点的情况下，只能输入数字
            if (!matcher.matches() || source.toString().contains(".")) {
                return "";
            }
        } else {
            //未输入小数点的情况下，可以输入小数点和数字
            if (!matcher.matches()) {
                return "";
            } else {
                // Stops "00": a 0 typed while the field holds only "0" is dropped.
                if ("0".equals(source) && "0".equals(dValue)) {
                    return "";
                }
                // The field cannot start with a point; "." into an empty field is dropped.
                if (".".equals(source) && TextUtils.isEmpty(dValue)) {
                    return "";
                }
            }
        }

        //验证小数位精度是否正确
        if (dValue.contains(".")) {
            // With dest "12.3" and the cursor at the end, dend 4 minus the dot index 2 is 2, so
            // the input is accepted and gives "12.34". With dest "12.34", 5 - 2 = 3 > 2, so the
            // replaced span, which is empty for an insertion, is returned and the field stays
            // unchanged.
            if (dend - dValue.indexOf(".") > POINT_LENGTH) {
                return dest.subSequence(dstart, dend);
            }
        }

        // The accepted input replaces the text between dstart and dend.
        return source.toString();
    }
}
