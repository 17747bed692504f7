package unnamed;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.IOException;

/**
 * File helpers that accept null and report failure by their result instead of throwing.
 */
public abstract class NullSafeFileUtils {

    /** True when dir exists as a directory afterwards, creating it and its parents if needed. */
    public static boolean ensureDirectory(@Nullable File dir) {
        if (dir == null) {
            return false;
        }
        if (dir.isDirectory()) {
            return true;
        }
        return dir.mkdirs() || dir.isDirectory();
    }

    public static boolean ensureDir(@Nullable File dir) {
        return ensureDirectory(dir);
    }

    public static boolean makeDirs(@Nullable File dir) {
        return ensureDirectory(dir);
    }

    /** Deletes file, or dir with everything below it. True when nothing is left at the path. */
    public static boolean delete(@Nullable File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete() || !file.exists();
    }

    public static boolean deleteFile(@Nullable File file) {
        return delete(file);
    }

    /** Empties dir, or creates it when it is missing. */
    public static boolean prepareDir(@Nullable File dir) {
        delete(dir);
        return ensureDirectory(dir);
    }

    /** Creates file and its parent directories; true when the file exists afterwards. */
    public static boolean createFile(@Nullable File file) {
        if (file == null) {
            return false;
        }
        ensureDirectory(file.getParentFile());
        try {
            return file.createNewFile() || file.isFile();
        } catch (IOException e) {
            return false;
        }
    }

    /** Total length of the files below dir. */
    public static long getDirSize(@Nullable File dir) {
        if (dir == null) {
            return 0;
        }
        if (dir.isFile()) {
            return dir.length();
        }
        long size = 0;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getDirSize(child);
            }
        }
        return size;
    }
}
