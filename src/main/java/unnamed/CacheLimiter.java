package unnamed;

import java.io.File;
import java.util.List;

/**
 * Decides which cached files to keep: given the files, oldest first, it deletes those over its
 * limit.
 */
public interface CacheLimiter {
    void trim(List<File> filesOldestFirst);
}
