package com.ta.utdid2.common.utils;

/**
 * String check used by DualPreferences.
 */
public class StringUtils {

    /**
     * True for null as well as for a zero-length string; a string of spaces is not empty.
     */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
