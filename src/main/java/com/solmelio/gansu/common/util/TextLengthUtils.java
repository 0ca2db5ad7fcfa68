/*
 * Measures text width, counting each character in U+4E00–U+9FA5 as two units and any other
 * character as one. It also cuts text to a given width and appends "...".
 */
package com.solmelio.gansu.common.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 文本长度显示工具
 */
public class TextLengthUtils {
    //使用正则表达式判断中文字符

    private static String CHINESE_CHAR_REGEX = "[\u4E00-\u9FA5]";


    private static String trimForEllipsis(String text, int trimLength) {

        if (text == null || text.length() == 0) {
            if ((countChinese((text)) > trimLength)) {
                return ellipsize(text, trimLength - 1);
            } else {
                return text;
            }

        } else {
            return text;
        }
    }


    /**
     * Each match of the one-character pattern adds one.
     */
    private static int countChinese(String text) {

        int size = 0;
        Pattern compile = Pattern.compile(CHINESE_CHAR_REGEX);
        Matcher matcher = compile.matcher(text);
        while (matcher.find()) {
            size++;
        }
        return size;
    }


    public static int displayLength(String text) {
        if (text == null || text.length() == 0) {
            return 0;
        } else {
            // For example, "ab中文" gives 4 + 2 = 6.
            return text.length() + countChinese(text);
        }
    }

    //判断一段字符是否是一个中文字符
    private static boolean isSingleChinese(String text) {
        if (text == null || text.length() == 0) {
            return false;
        }
        if (text.length() > 1)
            return false;
        return Pattern.matches(CHINESE_CHAR_REGEX, text);
    }


    public static String ellipsize(String text, int trimLengthInput) {
        if (text == null || text.length() == 0) return "";
        //计算展示字符串的长度
        int length = displayLength(text);
        if (length > trimLengthInput) {
            StringBuilder sbTmp = new StringBuilder();
            int len = 0;
            // Walks char by char, adding 1 or 2. The first char that would pass the limit is left
            // out and "..." is appended, e.g. "中文ab" with limit 3 gives "中...". Text within the
            // limit comes back as is.
            for (int i = 0; len <= trimLengthInput && i < text.length(); i++) {
                char c = text.charAt(i);
                String singleStr = String.valueOf(c);
                int singleLen = isSingleChinese(singleStr) ? 2 : 1;
                len += singleLen;
                if (len > trimLengthInput) {
                    return sbTmp.toString() + "...";
                }
                sbTmp.append(c);
            }

            return sbTmp.toString() + "...";
        } else {
            return text;
        }

    }

}
