/*
 * Checks strings against fixed patterns: blankness, mobile numbers, e-mail addresses and
 * letters-and-digits codes. Every check returns false for null, except isEmpty, which returns
 * true.
 */
package cn.syvitra.user.utils;

import java.util.regex.Pattern;

/**
 * 字符串校验
 */
public class StringUtils {
    /**
     * Eleven digits starting with 1, with a second digit from 3 to 9: "13900000000" passes and
     * "12900000000" does not.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    private static final Pattern NUMBER_LETTER = Pattern.compile("^[A-Za-z0-9]+$");

    /** null、空串或只含空白时为 true */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /** 中国大陆手机号 */
    public static boolean isMobileNo(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    /** 只含数字和字母 (航班号) */
    public static boolean isNumberLetter(String str) {
        return str != null && NUMBER_LETTER.matcher(str).matches();
    }
}
