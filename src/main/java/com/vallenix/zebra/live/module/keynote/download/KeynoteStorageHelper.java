/*
 * Stores downloaded keynote files in two sibling directories under a cache directory named
 * "Keynote". "Today" holds a "date" file stamped with the current date, and "Old" holds the
 * previous generation. ensureDir rotates them when the stamp is missing or stale. Lookups (exists,
 * get) try Today before Old; save moves a finished file into Today, and getSavePath prefers an
 * existing Old path. A lazily built singleton runs ensureDir once at construction, and save and
 * getSavePath run it again on every call.
 */
package com.vallenix.zebra.live.module.keynote.download;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.vallenix.zebra.live.common.disklrucache.TutorDiskCacheHelper;
import com.vallenix.zebra.live.common.util.DateUtils;
import com.vallenix.zebra.live.common.util.FileUtils;
import com.vallenix.zebra.live.common.util.LogUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class KeynoteStorageHelper {

    private static final String PREFETCH_DIR_NAME = "Keynote";

    private static final String TODAY_DIR_NAME = "Today";

    private static final String OLD_DIR_NAME = "Old";

    private static final String DATE_FILE_NAME = "date";

    /**
     * Computed once at class load from the current date's decimal string, so the date file is only
     * parsed when its text has exactly that many characters.
     */
    private static final int DATE_LENGTH = String.valueOf(DateUtils.currentDate()).length();

    /**
     * volatile so the double-checked read in getInstance sees a fully constructed helper.
     */
    private static volatile KeynoteStorageHelper instance;

    private File todayDir;

    private File oldDir;

    /**
     * Can throw from createFilesDir or ensureDir; getInstance catches that and leaves the
     * singleton null.
     */
    private KeynoteStorageHelper() throws IOException {
        File dir = TutorDiskCacheHelper.createFilesDir(PREFETCH_DIR_NAME);
        todayDir = new File(dir, TODAY_DIR_NAME);
        oldDir = new File(dir, OLD_DIR_NAME);
        ensureDir();
    }

    /**
     * createNewFile must succeed, so the file must not exist yet; ensureDir guarantees this by
     * calling it only right after mkdirs. The file is created first because writeFile refuses
     * files that do not exist.
     */
    private void createTodayFile(File today) throws IOException {
        if (!today.createNewFile()) {
            throw new IOException("can not create file: " + today.getPath());
        }
        int date = DateUtils.currentDate();
        if (!writeFile(String.valueOf(date), today)) {
            throw new IOException("can not write date: " + date + " to file:" + today.getPath());
        }
    }

    /**
     * A null array, which listFiles returns when the directory is missing, is ignored. Only names
     * ending in ".pdf0" are removed.
     */
    private void doRemoveBitmapFiles(File[] files) {
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.getName().endsWith(".pdf0")) {
                FileUtils.rmIfExists(f);
            }
        }
    }

    /**
     * Returns null when construction failed. Because instance stays null, the next call tries to
     * construct again.
     */
    @Nullable
    public static KeynoteStorageHelper getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (KeynoteStorageHelper.class) {
            if (instance != null) {
                return instance;
            }
            try {
                instance = new KeynoteStorageHelper();
            } catch (IOException e) {
                LogUtils.e("createPDFPrefetchHelperFail", e);
            }
        }
        return instance;
    }

    /**
     * Returns false for a missing or unreadable file, for text of the wrong length, for a parse
     * exception, or for a date other than today.
     */
    private boolean isToday(File file) {
        String dateStr = readFile(file);
        if (dateStr != null) {
            try {
                //防止解析出错
                if (dateStr.length() == DATE_LENGTH) {
                    int date = DateUtils.parseDate(dateStr);
                    if (date == DateUtils.currentDate())
                        return true;
                }
            } catch (Exception e) {
                LogUtils.e("fail to parse date", e);
            }
        }
        return false;
    }

    /**
     * Lines are concatenated without separators, so a trailing newline does not change the length
     * checked in isToday. Returns null if the file is missing, is not a regular file, or an I/O
     * error occurs.
     */
    private String readFile(File file) {
        if (file == null || !file.exists() || !file.isFile()) {
            return null;
        }
        try (FileReader fileReader = new FileReader(file);
             BufferedReader reader = new BufferedReader(fileReader)) {
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            return sb.toString();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            LogUtils.e(e.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Overwrites the whole content because FileWriter is opened without append. Returns false
     * without writing when the file does not already exist.
     */
    private boolean writeFile(String value, File file) {
        if (value == null || file == null || !file.exists() || !file.isFile()) {
            return false;
        }
        try {
            FileWriter writer = new FileWriter(file);
            writer.write(value);
            writer.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            LogUtils.e(e.toString());
            return false;
        }
    }

    /**
     * Removes both generations; the next ensureDir, called from save or getSavePath, recreates
     * Today with a fresh stamp.
     */
    public void clear() {
        FileUtils.rmIfExists(oldDir);
        FileUtils.rmIfExists(todayDir);
    }

    public void delete(String fileName) {
        FileUtils.rmIfExists(new File(todayDir, fileName));
        FileUtils.rmIfExists(new File(oldDir, fileName));
    }

    /**
     * Cases: Today exists with today's stamp, then nothing happens. Today exists but the stamp is
     * missing or stale, then Old is deleted and Today is renamed to Old, so the previous day's
     * files remain reachable through get. Today is absent or not a directory, then it is removed
     * and recreated. Each path that recreates Today throws if mkdirs fails, then writes a new date
     * file.
     */
    public void ensureDir() throws IOException {
        File dateFile = new File(todayDir, DATE_FILE_NAME);
        if (todayDir.exists() && todayDir.isDirectory()) {
            if (dateFile.exists() && isToday(dateFile)) {
                return;
            }
            FileUtils.rmIfExists(oldDir);
            if (!todayDir.renameTo(oldDir)) {
                throw new IOException("can not rename directory Today to Old");
            }
        } else {
            FileUtils.rmIfExists(todayDir);
        }
        if (!todayDir.mkdirs()) {
            throw new IOException("can not create directory: " + todayDir.getAbsolutePath());
        }
        createTodayFile(dateFile);
    }

    public boolean exists(String fileName) {
        File today = new File(todayDir, fileName);
        if (today.exists() && today.isFile()) {
            return true;
        }
        File old = new File(oldDir, fileName);
        if (old.exists() && old.isFile()) {
            return true;
        }
        return false;
    }

    @Nullable
    public File get(String fileName) {
        File today = new File(todayDir, fileName);
        if (today.exists() && today.isFile()) {
            return today;
        }
        File old = new File(oldDir, fileName);
        if (old.exists() && old.isFile()) {
            return old;
        }
        return null;
    }

    /**
     * Runs ensureDir first so rotation happens before the path is chosen. If the name already
     * exists in Old, that path is returned so a rewrite replaces it in place; otherwise a Today
     * path is returned. Returns null if ensureDir fails.
     */
    @Nullable
    public String getSavePath(String fileName) {
        try {
            ensureDir();
        } catch (IOException e) {
            LogUtils.e(e.toString());
            return null;
        }
        File old = new File(oldDir, fileName);
        if (old.exists() && old.isFile()) {
            return old.getAbsolutePath();
        } else {
            File today = new File(todayDir, fileName);
            return today.getAbsolutePath();
        }
    }

    public void removeBitmapFiles() {
        doRemoveBitmapFiles(todayDir.listFiles());
        doRemoveBitmapFiles(oldDir.listFiles());
    }

    /**
     * Rotation runs before the argument checks, so even a call rejected for an empty key or a
     * missing source rotates. Copies under the same name are deleted from both directories first,
     * so get cannot return a stale Old copy. The result is File.renameTo, which moves rather than
     * copies.
     */
    public boolean save(String urlKey, String filePath) {
        try {
            ensureDir();
        } catch (IOException e) {
            LogUtils.e(e.toString());
            return false;
        }
        if (TextUtils.isEmpty(urlKey) || filePath == null) {
            return false;
        }
        File file = new File(filePath);
        if (!file.exists() || !file.isFile()) {
            return false;
        }
        delete(urlKey);
        File today = new File(todayDir, urlKey);
        return file.renameTo(today);
    }
}
