package com.vallenix.zebra.live.common.disklrucache;

import com.vallenix.zebra.live.LiveAndroid;

import java.io.File;
import java.io.IOException;

/**
 * Where the live library keeps its files: data (courseware, replay data) under the storage directory
 * that the host sets ("tvFiles"), and small files under the app's files directory.
 */
public final class TutorDiskCacheHelper {

    /**
     * Data not touched for this long is removed by clearExpiredData.
     */
    private static final long EXPIRE_MILLIS = 7L * 24 * 60 * 60 * 1000;

    private static File storageDir;

    private TutorDiskCacheHelper() {
    }

    public static void setStorageDir(File dir) {
        storageDir = dir;
    }

    public static File getDataDir() {
        if (storageDir == null) {
            storageDir = new File(LiveAndroid.getApplication().getFilesDir(), "tvFiles");
        }
        return storageDir;
    }

    public static File createDataDir(String name) throws IOException {
        return ensure(new File(getDataDir(), name));
    }

    public static File createFilesDir(String name) throws IOException {
        return ensure(new File(LiveAndroid.getApplication().getFilesDir(), name));
    }

    private static File ensure(File dir) throws IOException {
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("can not create dir: " + dir.getPath());
        }
        return dir;
    }

    /**
     * Removes the data files that were last changed longer ago than a week.
     */
    public static void clearExpiredData() {
        clearOlderThan(getDataDir(), System.currentTimeMillis() - EXPIRE_MILLIS);
    }

    private static void clearOlderThan(File dir, long limit) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                clearOlderThan(file, limit);
            } else if (file.lastModified() < limit) {
                file.delete();
            }
        }
    }
}
