/*
 * Trims a cache to a file count, given its files oldest first.
 */
package unnamed;

import java.io.File;
import java.util.List;

/**
 * Keeps at most maxCount files, deleting the oldest first.
 */
public final class FileCountLimiter implements CacheLimiter {
    public final int maxCount;

    public FileCountLimiter(int maxCount) {
        if (maxCount <= 0) throw new IllegalArgumentException("max count must be positive");
        this.maxCount = maxCount;
    }

    @Override
    public void trim(List<File> filesOldestFirst) {
        // With 7 files and maxCount 5, extra is 2 and the two oldest are deleted. When extra is
        // zero or negative, nothing is deleted.
        int extra = filesOldestFirst.size() - maxCount;
        for (int i = 0; i < extra; i++) {
            filesOldestFirst.get(i).delete();
        }
    }
}
