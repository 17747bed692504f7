package unnamed;

import java.io.File;

/**
 * Where and how the video proxy cache keeps its files: the folder, how a url becomes a file
 * name, which files are trimmed, the database of sources and the serving options.
 */
public final class VideoCacheConfig {
    public final File cacheRoot;
    public final RouterLogUtils fileNameGenerator;
    public final CacheLimiter limiter;
    public final VideoCacheDbHelper dbHelper;
    public final VideoCacheOptions options;

    public VideoCacheConfig(File cacheRoot, RouterLogUtils fileNameGenerator, CacheLimiter limiter,
                            VideoCacheDbHelper dbHelper, VideoCacheOptions options) {
        this.cacheRoot = cacheRoot;
        this.fileNameGenerator = fileNameGenerator;
        this.limiter = limiter;
        this.dbHelper = dbHelper;
        this.options = options;
    }
}
