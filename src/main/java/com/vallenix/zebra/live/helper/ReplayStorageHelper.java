/*
 * Builds the file paths of downloaded room resources under one "res" directory in the app's data
 * dir, with one lazily made shared instance. A resource id is used as the file name as is; a URL
 * becomes its MD5 hex plus the extension of its path.
 */
package com.vallenix.zebra.live.helper;

import com.vallenix.zebra.live.common.disklrucache.TutorDiskCacheHelper;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Where downloaded room resources are stored: by resource id, or by the URL they came from (named
 * by the URL's MD5, keeping its extension).
 */
public final class ReplayStorageHelper {

    private static ReplayStorageHelper dataInstance;

    private final String dirName;

    private ReplayStorageHelper(String dirName) {
        this.dirName = dirName;
    }

    public static synchronized ReplayStorageHelper getDataInstance() {
        if (dataInstance == null) {
            dataInstance = new ReplayStorageHelper("res");
        }
        return dataInstance;
    }

    public String getAppFilePath() {
        try {
            // If creating the directory fails, the path under the data dir is still returned,
            // though the directory may not exist.
            return TutorDiskCacheHelper.createDataDir(dirName).getAbsolutePath();
        } catch (IOException e) {
            return new File(TutorDiskCacheHelper.getDataDir(), dirName).getAbsolutePath();
        }
    }

    public String getStorePathFromId(String resourceId) {
        return new File(getAppFilePath(), resourceId).getAbsolutePath();
    }

    public String getStorePathFromUrl(String url) {
        return new File(getAppFilePath(), getFileNameFromUrl(url)).getAbsolutePath();
    }

    public String getFileNameFromUrl(String url) {
        String path = url;
        // The query is cut only to find the extension; the hash covers the whole URL, so URLs that
        // differ only in their query get different names.
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        int slash = path.lastIndexOf('/');
        int dot = path.lastIndexOf('.');
        // A dot before the last slash belongs to a directory: "a/b.c/d" gives no extension,
        // "a/x.png?v=1" gives ".png".
        String extension = dot > slash ? path.substring(dot) : "";
        return md5(url) + extension;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // Signum 1 keeps the digest positive, and %032x pads leading zeros to 32 hex digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
