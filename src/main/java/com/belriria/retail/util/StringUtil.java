/*
 * Static helpers that turn numbers into display text (cents to two-decimal amounts, thousands
 * separators, percentages, badge counts, placeholders) and check or parse text typed into forms.
 * Each method stands on its own, and none of them keeps state.
 */
package com.belriria.retail.util;

import android.content.Context;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 文本与数字格式化
 */
public class StringUtil {

    /**
     * 金额（以分为单位的 long）显示为元，保留两位小数，例如 12345 -> "123.45"
     */
    public static String showFormat(long amount) {
        // valueOf(amount, 2) reads the long as an unscaled value with two decimals, so the
        // division by 100 is exact: 12345 gives 123.45 and -5 gives -0.05. toPlainString keeps the
        // result out of exponent form.
        return BigDecimal.valueOf(amount, 2).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 给文本开头的整数加千分位，其余原样保留，例如 "12345人" -> "12,345人"
     */
    public static String getSpiltValues(String value) {
        if (TextUtils.isEmpty(value)) return value;
        // A leading minus sign stays outside the grouping, so "-1234" becomes "-1,234".
        int start = value.startsWith("-") ? 1 : 0;
        int end = start;
        while (end < value.length() && Character.isDigit(value.charAt(end))) end++;
        // Text that doesn't start with digits (after an optional minus) gives an empty run and
        // comes back unchanged, as do runs of up to three digits.
        if (end - start <= 3) return value;
        String digits = value.substring(start, end);
        StringBuilder sb = new StringBuilder();
        // Trace "1234567.89": the digits are "1234567" and firstGroup is 1, giving "1", ",234",
        // ",567"; the fraction after the run is appended untouched. When the length divides by 3,
        // the first group is empty and the length check prevents a leading comma.
        int firstGroup = digits.length() % 3;
        if (firstGroup > 0) sb.append(digits, 0, firstGroup);
        for (int i = firstGroup; i < digits.length(); i += 3) {
            if (sb.length() > 0) sb.append(',');
            sb.append(digits, i, i + 3);
        }
        return value.substring(0, start) + sb + value.substring(end);
    }

    /**
     * part / total 的百分数，保留两位小数（不带 %），例如 (3, 20) -> "15.00"
     */
    public static String calculatePercentage(int part, int total) {
        // A zero total gives "0.00" instead of an ArithmeticException from divide.
        if (total == 0) return "0.00";
        // Multiplying before dividing keeps two decimals of the exact ratio: (1, 3) gives 33.33
        // and (2, 3) gives 66.67.
        return BigDecimal.valueOf(part).multiply(BigDecimal.valueOf(100))
                .divide(BigDecimal.valueOf(total), 2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 待办数量角标：没有或为 0 时返回空串，超过 99 显示 "99+"
     */
    public static String getAssignmentCount(Integer count) {
        if (count == null || count <= 0) return "";
        if (count > 99) return "99+";
        return String.valueOf(count);
    }

    /**
     * 百分比保留一位小数，例如 12.34 -> "12.3%"
     */
    public static String getOneRadio(double percent) {
        return DoubleUtil.formatDouble(percent, 1, false) + "%";
    }

    /**
     * 通过率，未设置时显示 "--"，例如 85.5 -> "85.5%"
     */
    public static String getPassRate(Float passedRate) {
        if (passedRate == null) return "--";
        return DoubleUtil.formatDouble(passedRate, 1, false) + "%";
    }

    /**
     * 分数，未设置时显示 "--"
     */
    public static String getScore(Integer score) {
        return score == null ? "--" : String.valueOf(score);
    }

    /**
     * 分数加单位，未设置时显示 "--"
     */
    public static String getScore(Context context, Integer score) {
        return score == null ? "--" : score + context.getString(com.belriria.retail.R.string.score_unit_text);
    }

    /**
     * 强制从左到右显示（阿拉伯语等界面下标题不被翻转）
     */
    public static String forceL2R(String text) {
        if (text == null) return null;
        // U+202A (left-to-right embedding) and U+202C (pop directional formatting) are Unicode
        // bidi controls that wrap the text in a left-to-right run.
        return "\u202A" + text + "\u202C";
    }

    /**
     * 全部由数字组成时返回 true
     */
    public static boolean isNumeric(String text) {
        // String.matches must match the whole text, and \d matches ASCII digits only, so "007"
        // gives true and "1.5" gives false.
        return !TextUtils.isEmpty(text) && text.matches("\\d+");
    }

    /**
     * 订单数格式检查：含有非数字字符时返回 true（调用方据此提示输入有误）
     */
    public static boolean isNumber(String text) {
        // \d* accepts the empty string, so "" and null give false, while "12a" gives true.
        return text != null && !text.matches("\\d*");
    }

    /**
     * 金额格式：整数或最多两位小数，例如 "12"、"12.5"、"12.50"
     */
    public static boolean matchesAccount(String text) {
        // Digits are needed on both sides of the dot, so "12.", ".5" and "12.345" are rejected.
        return text != null && text.matches("\\d+(\\.\\d{1,2})?");
    }

    /**
     * 金额（元）乘 100 转为分，空串为 0，例如 "12.5" -> 1250
     */
    public static long multiplyConvertLong(String text) {
        if (TextUtils.isEmpty(text)) return 0;
        // Rounds half up to whole cents, so "12.345" gives 1235. Text that BigDecimal can't parse
        // throws NumberFormatException.
        return new BigDecimal(text.trim()).multiply(BigDecimal.valueOf(100))
                .setScale(0, RoundingMode.HALF_UP).longValue();
    }

    /**
     * 空串为 0
     */
    public static int parseInt(String text) {
        if (TextUtils.isEmpty(text)) return 0;
        // Surrounding spaces are trimmed. Text that isn't an integer, including text made only of
        // spaces, throws NumberFormatException.
        return Integer.parseInt(text.trim());
    }
}
