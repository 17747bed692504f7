package com.vallenix.zebra.live.common.util;

import java.io.File;

/**
 * File checks and removal of the live rooms' cached files.
 */
public final class FileUtils {

    private FileUtils() {
    }

    public static boolean exist(String path) {
        return path != null && !path.isEmpty() && new File(path).exists();
    }

    public static long getFileLength(File file) {
        return file == null || !file.isFile() ? 0 : file.length();
    }

    public static void rmIfExists(String path) {
        if (path != null && !path.isEmpty()) {
            rmIfExists(new File(path));
        }
    }

    /**
     * Removes a file, or a directory with all it holds.
     */
    public static void rmIfExists(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                rmIfExists(child);
            }
        }
        file.delete();
    }
}
