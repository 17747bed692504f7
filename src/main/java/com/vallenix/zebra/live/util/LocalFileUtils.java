/*
 * Resolves absolute paths for web app files inside a disk-cache data directory, and derives a
 * local directory name from a zip URL.
 */
package com.vallenix.zebra.live.util;

import com.vallenix.zebra.live.common.disklrucache.TutorDiskCacheHelper;
import com.vallenix.zebra.live.common.util.FileUtils;

import java.io.File;
import java.io.IOException;


public class LocalFileUtils {

    public static final String ZIP_SUFFIX = ".zip";

    public static boolean checkWebAppFileExists(String dirPath) throws Error {
        boolean result = FileUtils.exist(dirPath);
        if (!result) {
            FileUtils.rmIfExists(dirPath);
            return false;
        }
        return true;
    }

    /**
     * The arguments are swapped when delegating: the directory goes first, then the file name.
     */
    public static String getAppZipFilePath(String webAppZipFileName, String dir) {
        return getFilePath(dir, webAppZipFileName);
    }

    public static String getFilePath(final String directory, final String fileName) {
        try {
            // createDataDir may create the directory. If it throws IOException, the caller
            // receives an empty string instead of an exception.
            File dataDir = TutorDiskCacheHelper.createDataDir(directory);
            return new File(dataDir, fileName).getAbsolutePath();
        } catch (IOException e) {
            return "";
        }
    }

    public static String getWebAppDir() {
        return "app";
    }


    // Drops the ".zip" suffix, e.g. "20190108/1546947286448.zip" -> "20190108/1546947286448"
    public static String getLocalAppDirNameFromUrl(String webAppUrl) {
        String url = webAppUrl;
        // Null or empty input is returned unchanged. Only a trailing lowercase ".zip" is cut,
        // because endsWith is case-sensitive: "a/b.zip" becomes "a/b", while "a/b.ZIP" stays as it
        // is.
        if (url != null && url.length() != 0 && url.endsWith(ZIP_SUFFIX)) {
            url = url.substring(0, url.length() - ZIP_SUFFIX.length());
        }
        return url;
    }

}
