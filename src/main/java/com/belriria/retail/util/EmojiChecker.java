/*
 * Reports whether text holds any code point in a fixed set of emoji and symbol ranges, walking the
 * text by code point.
 */
package com.belriria.retail.util;

/**
 * 表情符号检查
 */
public class EmojiChecker {

    /**
     * 文本含有表情符号（代理对、杂项符号与装饰符号区、变体选择符等）时返回 true
     */
    public static boolean containsEmoji(String text) {
        if (text == null) return false;
        int i = 0;
        // Stepping by charCount keeps a surrogate pair together as one code point; null and empty
        // text give false.
        while (i < text.length()) {
            int cp = text.codePointAt(i);
            if (isEmoji(cp)) return true;
            i += Character.charCount(cp);
        }
        return false;
    }

    private static boolean isEmoji(int cp) {
        return (cp >= 0x1F000 && cp <= 0x1FFFF)       // 补充平面的表情、符号
                || (cp >= 0x2600 && cp <= 0x27BF)     // 杂项符号、装饰符号
                || (cp >= 0x2B00 && cp <= 0x2BFF)     // 箭头、星形等
                || (cp >= 0xFE00 && cp <= 0xFE0F)     // 变体选择符
                || cp == 0x200D || cp == 0x20E3;      // 连接符、键帽
    }
}
