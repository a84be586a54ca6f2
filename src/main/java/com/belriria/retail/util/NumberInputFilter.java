package com.belriria.retail.util;

import android.text.InputFilter;
import android.text.Spanned;

public class NumberInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // 总长度超过7位或输入的字符不是数字0-9，就会拦截，无法输入。
        if ((dest.length() - (dend - dstart) + source.length()) > 7) {
            // Returning "" drops the whole insertion; the 7-character cap counts existing text
            // less the replaced range, plus the full source.
            return "";
        } else {
            for (int i = start; i < end; i++) {
                if (!Character.isDigit(source.charAt(i))) {
                    return "";
                }
            }
            // null keeps the inserted text unchanged.
            return null;
        }

    }
}
