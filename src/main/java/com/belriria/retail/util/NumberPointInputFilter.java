/*
 * Input filter for decimal amounts: returning "" rejects the whole insertion, and null keeps it as
 * typed. Checks run in order: total length (6 while the field has no point, 8 once it has one),
 * then per character for allowed characters, a second point and the two-digit decimal limit. A
 * final check rebuilds the resulting text to catch a point arriving in this very edit.
 */
package com.belriria.retail.util;

import android.text.InputFilter;
import android.text.Spanned;

/*
 *   description： 数字加小数点输入过滤：
 * 未含小数点时最多6位，含小数点时最多8位（含小数点），小数最多2位，
 * 只允许输入数字和一个小数点
 */
public class NumberPointInputFilter implements InputFilter {

    private static final int MAX_DIGITS_WITHOUT_DECIMAL = 6; // 不含小数点时的最大长度
    private static final int MAX_DIGITS_WITH_DECIMAL = 8; // 总长度（含小数）
    private static final String ALLOWED_CHARACTERS = "0123456789."; // 允许的字符
    private static final int MAX_DECIMAL_DIGITS = 2; // 小数部分最大位数

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The length check adds the whole field to the whole insertion; for example, with "123456"
        // in the field any insertion fails, while "12.3" lets up to 4 more characters through.
        int destLength = dest.length(); // 当前输入框中已有的字符数
        int sourceLength = source.length(); // 即将输入的字符数

        // 检查总长度是否超过最大限制
        if (destLength + sourceLength > (dest.toString().contains(".") ? MAX_DIGITS_WITH_DECIMAL : MAX_DIGITS_WITHOUT_DECIMAL)) {
            return ""; // 超过最大总长度，不允许输入
        }

        for (int i = start; i < end; i++) {
            // 检查字符是否为允许的字符（数字或小数点）
            char c = source.charAt(i);
            if (!ALLOWED_CHARACTERS.contains(String.valueOf(c))) {
                return ""; // 不允许的字符
            }

            // 不允许输入多个小数点
            if (c == '.' && dest.toString().contains(".")) {
                return ""; // 多个小数点
            }

            // 检查小数点后的位数是否已达到2位
            if (dest.toString().contains(".")) {
                int indexOfDecimal = dest.toString().indexOf(".");
                // For example, with "5.25" and dstart 4: 4 - 1 - 1 = 2, which is at least 2, so it
                // is rejected; inserting at dstart 0, before the point, still passes.
                if ((destLength - indexOfDecimal - 1) >= MAX_DECIMAL_DIGITS && dstart > indexOfDecimal) {
                    return ""; // 超过最大小数位数
                }
            }
        }

        // 原内容不含小数点时，检查插入后的小数点个数和小数位数
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, destLength);
        // For example, pasting ".567" after "1234" gives "1234.567", which has 3 decimals and is
        // rejected; typing "." at index 2 gives "12.34", which is allowed.
        int point = result.indexOf('.');
        if (!dest.toString().contains(".") && point >= 0
                && (point != result.lastIndexOf('.') || result.length() - point - 1 > MAX_DECIMAL_DIGITS)) {
            return ""; // 多个小数点或超过最大小数位数
        }

        // Null tells the framework to insert source unchanged.
        return null; // 不修改输入
    }
}
