/*
 * Trims a cache to a total byte size, given its files oldest first.
 */
package unnamed;

import java.io.File;
import java.util.List;

/**
 * Keeps the cached files within maxBytes in all, deleting the oldest first.
 */
public final class FileSizeLimiter implements CacheLimiter {
    public final long maxBytes;

    public FileSizeLimiter(long maxBytes) {
        if (maxBytes <= 0) throw new IllegalArgumentException("max size must be positive");
        this.maxBytes = maxBytes;
    }

    @Override
    public void trim(List<File> filesOldestFirst) {
        long total = 0;
        for (File file : filesOldestFirst) total += file.length();
        // With files of 40, 30 and 50 bytes and maxBytes 100, the total is 120. Deleting the
        // 40-byte file leaves 80 and stops the loop. A file that fails to delete still counts
        // toward the total.
        for (File file : filesOldestFirst) {
            if (total <= maxBytes) break;
            long length = file.length();
            if (file.delete()) total -= length;
        }
    }
}
