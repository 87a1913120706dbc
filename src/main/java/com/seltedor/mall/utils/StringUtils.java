package com.seltedor.mall.utils;

import java.util.regex.Pattern;

/**
 * String checks used by the screens and beans: emptiness, null-to-empty, e-mail and mobile number.
 */
public final class StringUtils {

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    /**
     * Mainland mobile numbers: 11 digits starting with 1.
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    public static boolean isEmpty(String s) {
        // Whitespace-only text does not count as empty.
        return s == null || s.length() == 0;
    }

    /**
     * Returns "" for null and the value itself otherwise, so optional request values are never null.
     */
    public static String checkEmpty(String s) {
        return s == null ? "" : s;
    }

    public static boolean isEmail(String s) {
        return s != null && EMAIL.matcher(s).matches();
    }

    public static boolean isPhoneNumberValid(String s) {
        return s != null && PHONE.matcher(s).matches();
    }
}
