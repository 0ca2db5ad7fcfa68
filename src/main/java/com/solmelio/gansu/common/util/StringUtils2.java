/*
 * Static string helpers for Android. They cover validators for ID card, phone, email, URL and
 * password formats, formatters that shorten large counts with "w" or "万", case, width and order
 * conversions, HTML stripping, Spannable keyword highlighting and URL building on
 * ApiConstants.API_BASE_URL. No state is kept and the class cannot be instantiated. Several
 * formatters chain: formatCompactCount uses formatCountShort, formatTwoDecimals and formatInteger;
 * formatWan uses formatWithUnit and roundOneDecimal. normalizeUrl ends in buildJsonPath, and
 * splitChunks works out a piece count for splitFixed, which cuts with safeSubstring.
 */
package com.solmelio.gansu.common.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <pre>
 *      desc  : 字符串操作工具类
 * </pre>
 */
public class StringUtils2 {
    /**
     * Throws even when reached through reflection, so the class is only used through its static
     * methods.
     */
    private StringUtils2(){
        throw new UnsupportedOperationException("u can't instantiate me...");
    }
    /**
     * 按固定长度拆分字符串
     *
     * @param str
     * @param len 每段长度
     * @param st  段数
     * @return
     */
    public static List<String> splitFixed(String str, int len, int st) {
        List<String> list = new ArrayList<>();
        // Always yields st entries. Segment i covers [len*i, len*(i+1)), clipped by safeSubstring,
        // which gives null once the start passes the end. Example: "abcde", 2, 4 gives "ab", "cd",
        // "e" and null.
        for (int i = 0; i < st; i++) {
            list.add(safeSubstring(str, len * i, len * (i + 1)));
        }
        return list;
    }

    /**
     * {@link TextUtils#isEmpty(CharSequence)}
     * Returns true if the string is null or 0-length.
     *
     * @param str the string to be examined
     * @return true if str is null or zero length
     */
    public static boolean isEmpty(CharSequence str) {
        if (str == null || str.length() == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 验证是否是身份证号
     *
     * @param chars
     * @return
     */
    public static boolean isIdCard(CharSequence chars) {
        if (TextUtils.isEmpty(chars)) {
            return false;
        }
        // Upper-casing lets a trailing lowercase "x" pass. The pattern takes 15 digits, or 17
        // digits followed by a digit or X, and does no checksum test.
        String input = chars.toString().toUpperCase();
        String regex = "(^\\d{15}$)|(^\\d{17}([0-9]|X)$)";
        if (input.matches(regex)) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否是手机号
     *
     * @param chars
     * @return
     */
    public static boolean isPhoneNumber(CharSequence chars) {
        if (TextUtils.isEmpty(chars)) {
            return false;
        }
        // Only the length is tested, so any 11 characters count.
        return chars.length() == 11;
    }

    public static boolean isTelephone(String telephone) {
        Pattern p5 = Pattern.compile("^[0][0-9]{2,3}-[0-9]{5,10}$");// 验证带区号的

        Pattern p6 = Pattern.compile("^[1-9]{1}[0-9]{5,8}$");// 验证没有区号的

        // More than 9 characters must match "0", 2–3 digits, "-", then 5–10 digits. Shorter
        // input must be 6–9 digits not starting with 0. A null argument throws.
        if (telephone.length() > 9) {
            return p5.matcher(telephone).matches();
        } else {
            return p6.matcher(telephone).matches();
        }
    }

    /**
     * 判断是否为空
     *
     * @param s
     * @return
     */
    public static boolean isBlank(String s) {
        // trim drops leading and trailing characters up to U+0020, so "  \t" is blank.
        return (s == null) || (s.trim().length() == 0);
    }

    /**
     * 判断是否是数字
     *
     * @param chars
     * @return true : 是数字, false : 不是数字
     */
    public static boolean isDigitsOnly(String chars) {
        if (!TextUtils.isEmpty(chars)) {
            // Only ASCII 0–9 match; null and "" give false.
            return chars.matches("[0-9]+");
        }
        return false;
    }

    /**
     * 判断是否是网址 仅要求符合正确的网址格式
     *
     * @param url
     * @return
     */
    public static boolean isUrl(String url) {
        String regex = "^(https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]";
        Matcher matcher = Pattern.compile(regex).matcher(url);
        boolean isUrl = matcher.matches();
        return isUrl;
    }

    /**
     * 判断字符串长度
     *
     * @param chars
     * @return
     */
    public static int lengthOf(CharSequence chars) {
        // Null counts as length 0, which lets reverse return null unchanged.
        return chars == null ? 0 : chars.length();
    }

    /**
     * 首字符小写
     *
     * @param str
     * @return
     */
    public static String decapitalize(String str) {
        if (!isEmpty(str)) {
            // Subtracting 32 would be wrong here; adding 32 turns an ASCII capital into its
            // lowercase form, e.g. "Abc" gives "abc". Empty, null and already-lowercase input come
            // back as given.
            if (Character.isUpperCase(str.charAt(0))) {
                return String.valueOf((char) (str.charAt(0) + 32)) + str.substring(1);
            }
        }
        return str;
    }

    /**
     * 关键字高亮变色
     *
     * @param fullText 源字符串
     * @param keyword  关键词
     * @return 结果SpannableString
     */
    public static SpannableString highlightKeyword(int color, String fullText, String keyword) {
        SpannableString spannableString = new SpannableString(fullText);
        keyword = escapeRegex(keyword);//转义正则中的关键字
        // Both sides are compared in escaped form. An empty keyword, or any failure while
        // matching, leaves the text without spans.
        if (escapeRegex(fullText).contains(keyword)) {
            if (!TextUtils.isEmpty(keyword)) {
                try {
                    Pattern pattern = Pattern.compile(keyword);
                    Matcher matcher = pattern.matcher(spannableString);
                    // Each occurrence gets its own span, and EXCLUSIVE_EXCLUSIVE keeps text typed
                    // at either edge uncolored.
                    while (matcher.find()) {
                        int start = matcher.start();
                        int end = matcher.end();
                        spannableString.setSpan(new ForegroundColorSpan(color), start, end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } catch (Exception ignored) {

                }
            }
        }
        return spannableString;
    }

    public static String escapeRegex(String str) {
        if (!TextUtils.isEmpty(str)) {
            // The backslash is listed first so the backslashes added for later characters are not
            // doubled again, e.g. "a.b" becomes "a\.b" and then matches only a literal dot.
            String[] striEscape = {"\\", "$", "(", ")", "*", "+", ".", "[", "]", "?", "^",
                    "{", "}", "|"};
            for (String ini : striEscape) {
                if (str.contains(ini)) {
                    str = str.replace(ini, "\\" + ini);
                }
            }
        }
        return str;
    }

    /**
     * 百万以下显示千分位格式的原始数字,百万到千万显示xx.xw,千万以上显示xxx.x万
     *
     * @param count
     * @return
     */
    public static String formatCompactCount(int count) {
        String retval;
        // Below 1,000,000 the count gets grouping separators, e.g. 987654 gives "987,654". From
        // 1,000,000 to 9,999,999 it ends in "w", e.g. 1,234,567 gives "123.5w". From 10,000,000
        // up, 12,345,678 becomes "1234.6" and then "1,234.60万".
        if (count >= 1000000 && count < 10000000) {//百万到千万区间  1,000,000(100万)
            retval = formatCountShort(count);
        } else if (count >= 10000000) {//千万以上区间 10,000,000(1000万)
            double number = count / 10000.00;
            // Locale.US keeps "." as the decimal point so Double.parseDouble in formatTwoDecimals
            // can read it back.
            String roundNumberStr = String.format(Locale.US, "%.1f", number);
            String secondStr = formatTwoDecimals(roundNumberStr);
            retval = secondStr + "万";
        } else {//百万以下显示原有数字
            retval = String.valueOf(count);
            retval = formatInteger(retval);
        }
        return retval;
    }

    /**
     *
     * 保留一位小数 四舍五入算法
     * @param elem
     * @return
     */
    public static String formatOneDecimal(double elem) {
        // Uses the default locale, so the separator may be a comma.
        return String.format("%.1f", elem);
    }

    public static String formatCountShort(int count) {
        return formatCountWithDefault(count, "");
    }

    public static String formatCountWithDefault(int count, String defaultStr) {
        String retval;
        // mod is the count in units of ten thousand, so 1,234,567 gives 123.4567 and "123.5w".
        // Zero and negative counts give defaultStr, or "0" when that is empty.
        double mod = count / 10000.0;//1万
        if (count < 10000 && count>0) {
            retval = String.valueOf(count);
        }else if(count>=10000){
            retval = formatOneDecimal(mod)+"w";
        } else {
            if (!TextUtils.isEmpty(defaultStr)) {
                retval = defaultStr;
            } else {
                retval = "0";
            }
        }
        return retval;
    }

    /**
     * 1万以下显示原始数字,1万以上显示xx.x万
     *
     * @param count
     * @return
     */
    public static String formatWan(int count) {
        return formatWithUnit(count, "万");
    }

    public static String formatWithUnit(int count, String unit) {
        String retval;
        double number = count / 10000.000;
        // Same ranges as formatCountWithDefault, but rounding goes through roundOneDecimal with
        // the given unit. 15,000 gives "1.5万" and 10,000 gives "1.0万"; 9,999 stays "9999", and
        // zero or a negative count gives "0".
        if (count < 10000 && count>0) {
            retval = String.valueOf(count);
        } else if(count>=10000){
            retval = roundOneDecimal(number)+unit;
        } else {
            retval = "0";
        }
        return retval;
    }

    /**
     * 保留一位小数 四舍五入
     *
     * @param number
     * @return
     */
    public static String roundOneDecimal(double number) {
        // BigDecimal.valueOf uses the double's decimal text, so HALF_UP rounds that text,
        // e.g. 1.15 gives 1.2.
        BigDecimal bigDecimal = BigDecimal.valueOf(number);
        bigDecimal = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.toString();
    }

    /**
     * 0及以下显示1,1万以下显示原始数字,1万到9999万显示xx.x万,超过9999万显示9999万+
     *
     * @param totalNum
     * @return
     */
    public static String formatCountApprox(int totalNum) {
        String countStr;
        if (totalNum <= 0) {
            countStr = "1";
        } else if(totalNum<10000) {//1万以下显示原始数字
            countStr = String.valueOf(totalNum);
        } else if(totalNum>99990000){//超过9999万显示9999万加
            countStr = "9999万+";
        } else {
            // The value is cut, not rounded, to whole thousands. 123,456 gives 123 and "12.3万";
            // 120,000 gives "12万" with no ".0"; 99,990,000 gives "9999万".
            int totalThousand = totalNum / 1000;
            int decimal = totalThousand % 10;
            if (decimal == 0) {
                countStr = (totalThousand / 10) + "万";
            } else {
                float tenthousandValue = (float) totalThousand / 10;
                String str = String.format("%.1f", tenthousandValue);
                countStr = str + "万";
            }
        }
        return countStr;
    }

    public static String getText(EditText editText) {
        // A null view or empty text gives "". Otherwise the text is trimmed, so input of spaces
        // only also gives "".
        return (editText != null && !TextUtils.isEmpty(editText.getText()))
                ? editText.getText().toString().trim() : "";
    }

    public static String extractEmoticon(String text){
        try {
            Pattern pattern = Pattern.compile(EMOTICON_REGEX);
            Matcher matcher = pattern.matcher(text);
            // Returns the first "[//name.ext]" marker that also ends the text, e.g.
            // "hi[//smile.png]" gives "[//smile.png]". No ending marker, or a null text caught
            // below, gives "".
            while (matcher.find()) {

                if(text.endsWith(matcher.group(0))){
                    return matcher.group(0);
                }
            }

        } catch (Exception e) {
        }

        return "";
    }

    /**
     * 保留一位小数 四舍五入,整数部分为0时不显示0
     *
     * @param number
     * @return
     */
    public static String formatDecimalHalfUp(double number) {
        // "#.0" always keeps one decimal and drops a zero integer part: 0.25 gives ".3" and 3
        // gives "3.0". The separator follows the default locale.
        DecimalFormat decimalFormat = new DecimalFormat("#.0");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        return decimalFormat.format(number);
    }

    public static String formatTwoDecimals(String str) {
        // The input must parse as a double or this throws NumberFormatException. For example,
        // "1234.5" gives "1,234.50", with symbols from the default locale.
        double value = Double.parseDouble(str);
        DecimalFormat decimalFormat = new DecimalFormat();
        decimalFormat.applyPattern(",##0.00");// 保留两位小数,不足2位以0补足
        String p = decimalFormat.format(value);// 返回的是String类型的
        return p;
    }
    public static String formatInteger(String num) {
        // For example, "1234567" gives "1,234,567". Any fraction is rounded away in
        // DecimalFormat's default half-even mode.
        double value = Double.parseDouble(num);
        DecimalFormat decimalFormat = new DecimalFormat();
        decimalFormat.applyPattern("#,###");// 千分位格式,不保留小数
        String p = decimalFormat.format(value);// 返回的是String类型的
        return p;
    }

    /**
     * {@link TextUtils#equals(CharSequence, CharSequence)}
     * Returns true if a and b are equal, including if they are both null.
     *
     * @param a first CharSequence to check
     * @param b second CharSequence to check
     * @return true if a and b are equal
     */
    public static boolean contentEquals(CharSequence a, CharSequence b) {
        // Identity comes first, so two nulls are equal. Otherwise both must be non-null with equal
        // length: Strings use equals, and other CharSequences compare char by char, so "ab" and a
        // StringBuilder holding "ab" are equal.
        if (a == b) return true;
        int length;
        if (a != null && b != null && (length = a.length()) == b.length()) {
            if (a instanceof String && b instanceof String) {
                return a.equals(b);
            } else {
                for (int i = 0; i < length; i++) {
                    if (a.charAt(i) != b.charAt(i)) return false;
                }
                return true;
            }
        }
        return false;
    }

    public static boolean isEqualIgnoreCase(String anotherString1, String anotherString2) {
        // Lengths are compared before regionMatches, so "ab" and "ABC" differ even though "ab"
        // matches a prefix. Two nulls are equal; one null is not.
        if (anotherString1 == anotherString2) {
            return true;
        }
        return anotherString1 != null && anotherString2 != null
                && anotherString1.length() == anotherString2.length() && anotherString1.regionMatches(true, 0, anotherString2, 0, anotherString2.length());
    }

    public static String safeSubstring(String string, int startIndex, int endIndex) {
        // A start past the end gives null instead of throwing, and an end past the end is clipped,
        // e.g. ("abc", 1, 9) gives "bc". A negative start or a start after the end still throws
        // from substring.
        if (startIndex > string.length()) {
            return null;
        }
        if (endIndex > string.length()) {
            return string.substring(startIndex, string.length());
        }
        return string.substring(startIndex, endIndex);
    }

    /**
     * 字符串反转
     *
     * @param string
     * @return
     */
    public static String reverse(String string) {
        int len = lengthOf(string);
        // 有效值等于null或length()小于等于1
        if (len <= 1) {
            return string;
        }
        // Swaps pairs from both ends up to the midpoint, and an odd middle character stays. For
        // example, "abcde" has mid 2, so it swaps twice and gives "edcba".
        int mid = len >> 1;
        char[] chars = string.toCharArray();
        char c;
        for (int i = 0; i < mid; ++i) {
            c = chars[i];
            chars[i] = chars[len - i - 1];
            chars[len - i - 1] = c;
        }
        return new String(chars);
    }

    /**
     * 首字符大写
     *
     * @param str
     * @return
     */
    public static String capitalize(String str) {
        if (!isEmpty(str)) {
            if (Character.isLowerCase(str.charAt(0))) {
                // Mirror of decapitalize: an ASCII lowercase first letter loses 32, so "abc" gives
                // "Abc".
                return String.valueOf((char) (str.charAt(0) - 32)) + str.substring(1);
            }
        }
        return str;
    }

    /**
     * 全角转半角
     *
     * @param chars
     * @return
     */
    public static String toHalfWidth(String chars) {
        if (isEmpty(chars)) {
            return chars;
        }
        char[] c = chars.toCharArray();
        for (int i = 0, size = c.length; i < size; i++) {
            // 12288 (U+3000) is the full-width space and becomes a plain space. 65281–65374 are
            // the full-width forms of ASCII 33–126, and subtracting 65248 maps them back, e.g.
            // 65313 becomes 65, "A".
            if (c[i] == 12288) {
                c[i] = (char) 32;
            } else if (c[i] > 65280 && c[i] < 65375) {
                c[i] = (char) (c[i] - 65248);
            } else {
                c[i] = c[i];
            }
        }
        return new String(c);
    }

    /**
     * 半角转全角
     *
     * @param chars
     * @return
     */
    public static String toFullWidth(String chars) {
        if (isEmpty(chars)) {
            return chars;
        }
        char[] c = chars.toCharArray();
        for (int i = 0, size = c.length; i < size; i++) {
            // Inverse of toHalfWidth: space becomes 12288, codes 33–126 gain 65248, and everything
            // else stays.
            if (c[i] == 32) {
                c[i] = (char) 12288;
            } else if (c[i] > 32 && c[i] < 127) {
                c[i] = (char) (c[i] + 65248);
            } else {
                c[i] = c[i];
            }
        }
        return new String(c);
    }

    // 转中文编码
    public static String percentEncodeNonLatin(String string) {
        if (TextUtils.isEmpty(string)) return "";
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < string.length(); i++) {
            char c = string.charAt(i);
            // Characters up to 255 pass through unchanged. Any other code point is written as its
            // UTF-8 bytes in %XX form, e.g. "中" gives "%E4%B8%AD". For a surrogate pair n is 2,
            // and i skips the low half so the pair is encoded once.
            if (c >= 0 && c <= 255) {
                sb.append(c);
            } else {
                byte[] b = new byte[0];
                int n = Character.charCount(string.codePointAt(i));
                try {
                    b = string.substring(i, i + n).getBytes("utf-8");
                } catch (Exception ex) {
                    System.out.println(ex);
                }
                i += n - 1;
                for (int j = 0; j < b.length; j++) {
                    int k = b[j];
                    // Java bytes are signed, so adding 256 turns, e.g., -28 into 228 before it is
                    // written as "E4".
                    if (k < 0) k += 256;
                    sb.append("%" + Integer.toHexString(k).toUpperCase());
                }
            }
        }
        return sb.toString();
    }

    /**
     * 匹配 [//名称.扩展名] 形式的表情标记
     */
    private static final String EMOTICON_REGEX = "\\[\\//\\w+\\.\\w+\\]";
    //验证密码    6-14纯数字和字母组合的字符串
    private static final String DIGIT_REGEX = ".*\\d+.*";
    /**
     * These two, like DIGIT_REGEX, match when a character of the class appears anywhere in the
     * string; isPasswordValid combines them.
     */
    private static final String LOWER_CASE_REGEX = ".*[a-z]+.*";
    private static final String UPPER_CASE_REGEX = ".*[A-Z]+.*";
    private static final String SPECIAL_CHARS_REGEX = ".*[~!@#$%^&*()_+|<>,.?/:;\'\\[\\]{}\"]+.*";
    /**
     * <p>验证手机号码的0和1的规则<p/>
     *
     * @param phoneType 手机号码类型:0--手机号码，1---固定电话号码,2----手机和固定电话
     * @param phoneNum  需要验证的号码
     * @return true--验证成功，false---验证失败
     */
    public static boolean isTelephone(String phoneType, String phoneNum) {
        //规则1：移动电话判断规则：第一位必须为1；第二位为1到9；后面是数字
        Pattern pattern = Pattern.compile("^(((11[0-9]{1})|(12[0-9]{1})|(13[0-9]{1})|(14[0-9]{1})|(15[0-9]{1})|(16[0-9]{1})|(19[0-9]{1})|(18[0-9]{1})|(17[0-9]{1}))+\\d{8})?$");
        //规则2：固定电话判断规则，可带区号，号码为7到8位
        Pattern pattern1 = Pattern.compile("^(0[0-9]{2,3}\\-)?([1-9][0-9]{6,7})$");
        // Type "0" needs exactly 11 characters and the mobile pattern, e.g. "13812345678". Type
        // "1" needs 11–15 characters and the landline pattern, so "010-12345678" passes but a bare
        // 8-digit number fails. In type "2", && binds before ||, so a bare "12345678" passes
        // there. Any other type gives false.
        boolean iscorrent = false;
        //此处是移动电话规则判断
        if ("0".equals(phoneType)) {
            System.out.println(phoneNum.length());
            if (phoneNum.length() != 11) {
                return false;
            } else {
                iscorrent = pattern.matcher(phoneNum).matches();
            }
        } else if ("1".equals(phoneType)) {//此处是固定电话规则判断
            if (phoneNum.length() >= 11 && phoneNum.length() < 16) {
                iscorrent = pattern1.matcher(phoneNum).matches();
            } else {
                return false;
            }
        } else if ("2".equals(phoneType)) {//此处是手机和固定电话
            //符合移动电话规则或固定电话规则之一即可
            if (phoneNum.length() == 11 && pattern.matcher(phoneNum).matches()
                    || phoneNum.length() < 16 && pattern1.matcher(phoneNum).matches()) {
                iscorrent = true;
            }
        }
        return iscorrent;
    }

    public static String concatStrings(String... strs) {
        // StringBuffer is synchronized; null elements are appended as "null".
        StringBuffer buffer = new StringBuffer();
        for (String s : strs) {
            buffer.append(s);
        }
        return buffer.toString();
    }

    /**
     * 使用{@link StringBuilder}拼接字符串
     */
    public static String concatStringsFast(String... strs) {
        // Same result as concatStrings, without synchronization.
        StringBuilder sb = new StringBuilder();
        for (String s : strs) {
            sb.append(s);
        }
        return sb.toString();
    }

    /**
     * <p>
     * 邮箱验证
     * </p>
     *
     */
    public static boolean isEmail(String email) {
        String check = "^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
        Pattern regex = Pattern.compile(check);
        Matcher matcher = regex.matcher(email);
        // With the ^ and $ anchors, find still needs the whole address to match. The domain needs
        // at least one dot and a last label of two or more letters; a null email throws.
        boolean isMatched = matcher.find();
        if (isMatched) {
            isMatched = true;
        } else {
            isMatched = false;
        }
        return isMatched;
    }

    /**
     * <p>
     * 密码验证
     * </p>
     *
     */
    public static boolean isPasswordValid(String password) {
        if (password == null) {
            return false;
        } else if (password.length() < 6 || password.length() > 14) {
            return false;
        } else if (!password.matches(DIGIT_REGEX)) {
            return false;
        }
        // Accepts 6–14 characters with at least one digit and at least one ASCII letter of either
        // case. Other characters are free, so "abc12!" passes and "123456" fails.
        return password.matches(LOWER_CASE_REGEX) || password.matches(UPPER_CASE_REGEX);
    }

    public static String stripHtml(String content) {
        String result = "";
        if (!TextUtils.isEmpty(content)) {
            try {
                // Script and style blocks go first, with their contents, so their inner text does
                // not survive the generic tag pass. Then all whitespace goes, including spaces
                // between words, and then entities of 2–6 chars such as "&nbsp;". Empty input or
                // any exception gives "".
                String regxpForScript = "<[\\s]*?script[^>]*?>[\\s\\S]*?<[\\s]*?\\/[\\s]*?script[\\s]*?>";
                String regxpForStyle = "<[\\s]*?style[^>]*?>[\\s\\S]*?<[\\s]*?\\/[\\s]*?style[\\s]*?>";
                String regxpForTag = "<[^>]+>";
                String regxpForHtml = "&.{2,6}?;";
                // 过滤script标签
                Pattern pattern_script = Pattern.compile(regxpForScript, Pattern.CASE_INSENSITIVE);
                Matcher matcher_script = pattern_script.matcher(content);
                content = matcher_script.replaceAll("");
                // 过滤style标签
                Pattern pattern_style = Pattern.compile(regxpForStyle, Pattern.CASE_INSENSITIVE);
                Matcher matcher_style = pattern_style.matcher(content);
                content = matcher_style.replaceAll("");
                // 过滤html标签
                Pattern pattern_html = Pattern.compile(regxpForTag, Pattern.CASE_INSENSITIVE);
                Matcher matcher_html = pattern_html.matcher(content);
                content = matcher_html.replaceAll(""); // 过滤html标签

                Pattern pattern_space = Pattern.compile("\\s*|\t|\r|\n", Pattern.CASE_INSENSITIVE);
                Matcher matcher_space = pattern_space.matcher(content);
                content = matcher_space.replaceAll("");
                Pattern pattern_html2 = Pattern.compile(regxpForHtml, Pattern.CASE_INSENSITIVE);
                Matcher matcher_html2 = pattern_html2.matcher(content);
                result = matcher_html2.replaceAll(""); // 过滤html转义字符
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * 数字替换为字母后,前后拼接随机UUID片段
     *
     * @param text
     * @return
     */
    public static String generateRandomId(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        String textLast = text;
        // Each digit becomes a fixed letter, and 6 becomes "-", e.g. "2024" becomes "wiwm".
        textLast = textLast.replace("1", "k");
        textLast = textLast.replace("2", "w");
        textLast = textLast.replace("3", "e");
        textLast = textLast.replace("4", "m");
        textLast = textLast.replace("5", "g");
        textLast = textLast.replace("6", "-");
        textLast = textLast.replace("7", "s");
        textLast = textLast.replace("8", "o");
        textLast = textLast.replace("9", "t");
        textLast = textLast.replace("0", "i");
        String name = UUID.randomUUID().toString();
        // The UUID text is 36 characters. Its first 10 and 6 from its last group surround the
        // mapped text, so the result is 16 characters longer than text and differs on every call.
        name = name.substring(0, 10) + textLast + name.substring(26, 32);
        return name;
    }

    public static String htmlColorText(String hexColorNum, String input) {
        if (!TextUtils.isEmpty(input)) {
            // The color string goes in as given. Empty or null input comes back unchanged, with no
            // tag.
            return "<font color='" + hexColorNum + "'>"
                    + input + "</font>";
        }
        return input;
    }

    //将整数int类型转换为十六进制的颜色字符串,忽略Alpha透明度
    public static String toHexColor(int color) {
        // The mask drops the alpha byte and %06X pads to six uppercase hex digits, e.g. 0xFF336699
        // gives "#336699" and 0xFF gives "#0000FF".
        return String.format("#%06X", 0xFFFFFF & color);
    }

    /**
     * 格式化百分数 小数点后1位
     *
     * @param count
     * @param total
     * @return
     */
    public static String formatPercent(int count, int total) {
        return formatPercentWithDigits(count, total, 1);
    }

    /**
     * @param count
     * @param total
     * @param digits 小数位数
     * @return
     */
    public static String formatPercentWithDigits(int count, int total, int digits) {
        String retval;
        // A zero total gives "" rather than dividing. Otherwise the default locale's percent
        // format shows at least digits decimals, e.g. (1, 3, 1) gives "33.3%".
        if (total == 0) {
            retval = "";
        } else {
            NumberFormat nf = NumberFormat.getPercentInstance();
            nf.setMinimumFractionDigits(digits);
            double countDouble = count * 1.00;
            double totalDouble = total * 1.00;
            retval = nf.format(countDouble / totalDouble);
        }
        return retval;
    }

    /**
     * 字符串按len分割成多个字符串
     *
     * @param str
     * @param len
     * @return
     */
    public static List<String> splitChunks(String str, int len) {
        // count is length divided by len, rounded up, so "abcde" with len 2 gives "ab", "cd", "e".
        // len must be positive or the division throws, and an empty str gives an empty list.
        int count = str.length() / len;
        if (str.length() % len != 0) {
            count = count + 1;
        }
        return splitFixed(str, len, count);
    }

    /**
     * 当字符串为空时返回""
     *
     * @param str
     * @return
     */
    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }



    /**
     * The full URL of a static JSON file of the server: a path relative to the server
     * ("json/x.json" or "/json/x.json") gets the base URL in front; a full URL stays as it is.
     */
    public static String buildJsonPath(String path) {
        // A null or empty path gives the base URL itself.
        if (TextUtils.isEmpty(path)) {
            return com.solmelio.gansu.common.config.ApiConstants.API_BASE_URL;
        }
        String value = path.trim();
        if (value.startsWith("http://") || value.startsWith("https://")) {
            return value;
        }
        // Leading slashes go in a loop, so "/json/x.json" and "//json/x.json" both become base +
        // "json/x.json".
        while (value.startsWith("/")) {
            value = value.substring(1);
        }
        return com.solmelio.gansu.common.config.ApiConstants.API_BASE_URL + value;
    }

    /**
     * A download address made usable: trimmed, spaces encoded, and a server-relative path given
     * the base URL.
     */
    public static String normalizeUrl(String url) {
        // Spaces become %20 before buildJsonPath, and null passes through to it, so it too yields
        // the base URL.
        return buildJsonPath(url == null ? null : url.trim().replace(" ", "%20"));
    }
}
