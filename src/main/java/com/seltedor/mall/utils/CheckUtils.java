/*
 * Null-safe emptiness checks for collections and character sequences, plus a prefix test for http
 * and https URLs.
 */
package com.seltedor.mall.utils;

import java.util.Collection;
import java.util.regex.Pattern;

public final class CheckUtils {

    private static final Pattern webPattern = Pattern.compile("");

    public static boolean isEmpty(Collection iterable) {
        return iterable == null || iterable.isEmpty();
    }

    public static boolean isEmpty(CharSequence c) {
        return c == null || c.length() == 0;
    }

    public static boolean isWeb(String url) {
        if (isEmpty(url)) {
            return false;
        }
        return url.startsWith("http:") || url.startsWith("https:");
    }
}
