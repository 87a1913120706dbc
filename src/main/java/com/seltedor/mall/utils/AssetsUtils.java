package com.seltedor.mall.utils;

import android.content.Context;

import java.io.IOException;

import okio.BufferedSource;
import okio.Okio;

/**
 * Reads asset files.
 */
public final class AssetsUtils {

    /**
     * The whole asset as UTF-8 text, or null when it cannot be read.
     */
    public static String getStringFromAssert(Context context, String fileName) {
        // try-with-resources closes the asset stream on both success and failure.
        try (BufferedSource in = Okio.buffer(Okio.source(context.getAssets().open(fileName)))) {
            return in.readUtf8();
        } catch (IOException e) {
            // A missing file or a read error is logged and gives null.
            HLogUtil.e(e.getMessage());
            return null;
        }
    }
}
