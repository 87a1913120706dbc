package com.seltedor.mall.utils;

import android.content.Context;

import java.io.File;

/**
 * Where compressed copies of pictures wait for upload.
 */
public final class ImagePathUtil {

    /**
     * cache/upload_compress, created if absent.
     */
    public static String getUploadCompressDirPath(Context context) {
        File dir = new File(context.getCacheDir(), "upload_compress");
        // Creates missing parents too. An existing directory is left unchanged.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
