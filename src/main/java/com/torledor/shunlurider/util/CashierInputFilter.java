package com.torledor.shunlurider.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @说明: 金额输入框输入过滤器
 */
public class CashierInputFilter implements InputFilter {
    private static final String POINTER = ".";
    private static final String ZERO = "0";
    private static final int POINTER_LENGTH = 2;
    private double maxValue = Integer.MAX_VALUE;  //最大输入
    Pattern mPattern;

    /**
     * maxValue caps the whole resulting number. The pattern admits only digits and at most one point.
     */
    public CashierInputFilter(double maxValue) {
        this.maxValue = maxValue;
        mPattern = Pattern.compile("[0-9]*\\.?[0-9]*");
    }

    /**
     * @param source ：新输入的字符串
     * @param start  :新输入字符串的起始下标,一般为0
     * @param end    新输入字符串的结束下标，一般为source长度
     * @param dest   ：输入之前文本框中的内容
     * @param dstart :原内容起始坐标，一般为0
     * @param dend   :原内容终点坐标，一般为dest长度
     * @return 输入内容
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();

        //验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
            // An empty source means a deletion, and returning "" lets it proceed.
            return "";
        }

        Matcher matcher=mPattern.matcher(source);
        // 已经存在小数点的情况下，只能输入数字,且默认小数点后面只能输入两位
        if (destText.contains(POINTER)) {
            if(!matcher.matches()){
                return "";
            }
            if(sourceText.contains(POINTER)){  //只能输入一个小数点
                return "";
            }
            //超过两位小数位
            if (dend - destText.indexOf(".") > POINTER_LENGTH) {
                return dest.subSequence(dstart, dend);
            }
            //没有小数点的情况下，只能输入小数点和数字,但首位不能输入小数点，0后面只能输入小数点
        } else {

            if (!matcher.matches()) {
                return "";
            }
            //首位不能输入小数点
            if (POINTER.equals(source.toString()) && dstart == 0) {
                return "";
            }
            // After a lone "0" only a point may follow: "0" then "." gives "0.", while "0" then
            // "5" is refused.
            if(!POINTER.equals(source.toString()) &&ZERO.equals(destText)){
                //首位为 0 时不能再输入数字
                return "";
            }

        }

        // Parses the text as it would read with source in place of dest's dstart..dend. Input
        // pushing the value above maxValue is dropped.
        double sumText = Double.parseDouble(destText.substring(0, dstart) + sourceText + destText.substring(dend));
        if (sumText > maxValue) {
            return dest.subSequence(dstart, dend);
        }
        return sourceText;
    }
}
