package com.seltedor.mall.utils;

import java.io.File;

/**
 * File helpers.
 */
public final class FileIOUtil {

    /**
     * Deletes dir and everything in it; null or absent is a no-op.
     */
    public static void deleteFolder(File dir) {
        if (dir == null || !dir.exists()) {
            return;
        }
        // listFiles returns null for a plain file or an unreadable directory, so a plain file goes
        // straight to delete.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFolder(child);
            }
        }
        // Runs after the children are gone, because a directory can only be deleted once it is
        // empty.
        dir.delete();
    }
}
