package com.seltedor.mall.utils;

import com.bumptech.glide.Glide;
import com.seltedor.mall.KernelApplication;

import java.io.File;
import java.util.Locale;

/**
 * Size of Glide's disk cache, shown on the settings screen.
 */
public final class GlideCatchUtil {

    private static final GlideCatchUtil INSTANCE = new GlideCatchUtil();

    private GlideCatchUtil() {
    }

    public static GlideCatchUtil getInstance() {
        return INSTANCE;
    }

    /**
     * The cache size in megabytes with one decimal, such as "12.3M".
     */
    public String getCacheSize() {
        long bytes = folderSize(Glide.getPhotoCacheDir(KernelApplication.getAppContext(), GlideCatchConfig.GLIDE_CARCH_DIR));
        // Locale.US keeps the decimal point a dot in every locale. For example, 1572864 bytes
        // gives "1.5M".
        return String.format(Locale.US, "%.1fM", bytes / 1024f / 1024f);
    }

    private static long folderSize(File file) {
        // A missing directory counts as 0 bytes.
        if (file == null) {
            return 0;
        }
        File[] children = file.listFiles();
        // Null means a plain file, so its own length is counted.
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += folderSize(child);
        }
        return size;
    }
}
