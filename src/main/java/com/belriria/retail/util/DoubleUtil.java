/*
 * Rounds doubles half-up to a given number of decimals, either as a number or as text, where the
 * text form formats the already rounded number.
 */
package com.belriria.retail.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 小数格式化（四舍五入）
 */
public class DoubleUtil {

    /**
     * 保留 scale 位小数，例如 formatDouble(12.345, 2) = 12.35
     */
    public static double formatDouble(double value, int scale) {
        // NaN and infinities pass through unchanged because BigDecimal cannot represent them.
        if (Double.isNaN(value) || Double.isInfinite(value)) return value;
        // Double.toString keeps the shortest decimal form: 1.005 stays 1.005 and rounds to 1.01,
        // while new BigDecimal(1.005) would hold 1.00499... and give 1.00.
        return new BigDecimal(Double.toString(value)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * 保留 scale 位小数的文本，grouping 为 true 时带千分位，例如 formatDouble(12345.6, 1, true) = "12,345.6"
     */
    public static String formatDouble(double value, int scale, boolean grouping) {
        // Scale 2 with grouping builds "#,##0.00"; a scale of 0 or less adds no decimal point.
        StringBuilder pattern = new StringBuilder(grouping ? "#,##0" : "0");
        if (scale > 0) {
            pattern.append('.');
            for (int i = 0; i < scale; i++) pattern.append('0');
        }
        // Separators follow the default locale.
        DecimalFormat format = new DecimalFormat(pattern.toString());
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(formatDouble(value, scale));
    }
}
