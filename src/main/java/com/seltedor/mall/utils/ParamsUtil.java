package com.seltedor.mall.utils;

import com.seltedor.mall.Constants;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Request signing: "sign" is the lower-case hex MD5 of the other entries sorted by key, written
 * "k=v" joined with "&", followed by "&key=" + Constants.API_SECRET. A null value counts as "".
 */
public final class ParamsUtil {

    /**
     * Returns a copy of params with "sign" added.
     */
    public static Map<String, String> getMD5ParamsMap(Map<String, String> params) {
        // Works on a copy, so the caller's map stays unsigned. An existing "sign" entry is
        // replaced.
        Map<String, String> signed = new HashMap<>(params);
        // Signs the original params, so the new sign is never part of its own digest.
        signed.put("sign", sign(params));
        return signed;
    }

    /**
     * The same rule over String.valueOf of each value; returns a copy with "sign" added.
     */
    public static Map<String, Object> encryptionParams(Map<String, Object> params) {
        Map<String, Object> signed = new HashMap<>(params);
        signed.put("sign", sign(params));
        return signed;
    }

    private static String sign(Map<String, ?> params) {
        StringBuilder text = new StringBuilder();
        // TreeMap orders the keys by String.compareTo and throws on a null key.
        for (Map.Entry<String, ?> entry : new TreeMap<>(params).entrySet()) {
            // An incoming "sign" entry is left out of the digest.
            if ("sign".equals(entry.getKey())) {
                continue;
            }
            if (text.length() > 0) {
                text.append('&');
            }
            // Values are not URL-encoded. For example, {b=2, a=1} signs "a=1&b=2&key=" followed by
            // the secret.
            text.append(entry.getKey()).append('=').append(entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
        }
        text.append("&key=").append(Constants.API_SECRET);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Prints two lower-case hex digits per byte, 32 in all. A negative byte prints
                // unsigned, so -1 becomes "ff".
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }
}
