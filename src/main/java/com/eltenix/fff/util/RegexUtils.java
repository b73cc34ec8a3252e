/*
 * Whole-string validators built on Pattern.matches, each returning false for null, plus a search
 * that pulls the first number out of free text.
 */
package com.eltenix.fff.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexUtils {

    /**
     * 非负金额，整数或最多两位小数，如"0"、"120"、"99.5"、"100.25"
     */
    private static final String AMOUNT = "^\\d+(\\.\\d{1,2})?$";

    /**
     * 大于0的数，整数或小数，如"89"、"0.5"；"0"、"0.00"不通过
     */
    private static final String POSITIVE_VALUE = "^(?!0+(\\.0+)?$)\\d+(\\.\\d+)?$";

    /**
     * 全部是数字
     */
    private static final String NUM = "^\\d+$";

    /**
     * 只含数字和字母
     */
    private static final String NUM_AND_LETTER = "^[A-Za-z0-9]+$";

    private static final String EMAIL = "^[A-Za-z0-9_.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$";

    /**
     * 科学计数法，如"1.2E7"、"-3e-5"
     */
    private static final String SCIENTIFIC_COUNT = "^[+-]?(\\d+(\\.\\d*)?|\\.\\d+)[eE][+-]?\\d+$";

    /**
     * 字符串中的第一个数（整数或小数）
     */
    private static final Pattern FIRST_NUM = Pattern.compile("\\d+(\\.\\d+)?");

    private static boolean matches(String regex, String str) {
        // Pattern.matches compiles the regex again on each call and requires the whole string to
        // match.
        return str != null && Pattern.matches(regex, str);
    }

    public static boolean checkAmount(String str) {
        return matches(AMOUNT, str);
    }

    /**
     * The lookahead rejects any run of zeros with an optional all-zero fraction, such as 0 or
     * 00.000; 0.5 and 010 pass.
     */
    public static boolean checkPositiveValue(String str) {
        return matches(POSITIVE_VALUE, str);
    }

    public static boolean checkNum(String str) {
        return matches(NUM, str);
    }

    public static boolean checkNumAndLetter(String str) {
        return matches(NUM_AND_LETTER, str);
    }

    public static boolean checkEmail(String str) {
        return matches(EMAIL, str);
    }

    public static boolean checkScientificCount(String str) {
        return matches(SCIENTIFIC_COUNT, str);
    }

    /**
     * 字符串中是否含有数字
     */
    public static boolean hasNum(String str) {
        // Uses find, not matches, so a digit anywhere counts, as in "room3".
        return str != null && FIRST_NUM.matcher(str).find();
    }

    /**
     * 提取字符串中的第一个数，如"12000元/平米"得"12000"；没有数字返回""
     */
    public static String getNum(String str) {
        if (str == null) {
            return "";
        }
        Matcher matcher = FIRST_NUM.matcher(str);
        if (matcher.find()) {
            // Takes a decimal whole but no minus sign or grouping: "-2.5m" gives 2.5, and "1,200"
            // gives 1.
            return matcher.group();
        }
        return "";
    }
}
