/*
 * Holds one lazily created instance with a four-thread executor and a video proxy cache, and maps
 * integer play types to a play-URL mode. getInstance builds the instance under a double-checked
 * lock. The constructor reuses the proxy already stored in CompatUtils.sHelper. If none is set, it
 * assembles a config from a cache directory under the external package dir, a RouterLogUtils
 * instance, a database helper, options and a limiter picked from the video-cache config, then
 * publishes that proxy back to sHelper so it is shared.
 */
package com.vallenix.android.zebraenglish.videocache;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.vallenix.android.network.api.okhttp.GlobalOkHttpManager;
import com.vallenix.android.zebraenglish.storage.StorageUtil;
import com.zebra.android.lib.videoCache.VideoCacheConfigManager;
import com.zebra.android.lib.videoCache.config.IVideoCacheConfig;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.AppContextUtils;
import unnamed.CacheLimiter;
import unnamed.CompatUtils;
import unnamed.FileCountLimiter;
import unnamed.FileSizeLimiter;
import unnamed.TreeLogger;
import unnamed.RouterLogUtils;
import unnamed.VideoCacheConfig;
import unnamed.VideoCacheDbHelper;
import unnamed.VideoCacheOptions;
import unnamed.VideoProxyCache;

public final class PreloadManager {

    public enum PlayUrlMode {
        AUTO,
        FORCE_LOCAL,
        FORCE_REMOTE,
        ;

        /**
         * Maps 0, 1 and 2 to AUTO, FORCE_LOCAL and FORCE_REMOTE; any other value, such as 7 or -1,
         * keeps the AUTO default set before the switch.
         */
        public static PlayUrlMode fromValue(int playType) {
            PlayUrlMode mode = AUTO;
            switch (playType) {
            case 0:
                mode = PlayUrlMode.AUTO;
                break;
            case 1:
                mode = PlayUrlMode.FORCE_LOCAL;
                break;
            case 2:
                mode = FORCE_REMOTE;
                break;
            }
            return mode;
        }
    }

    /**
     * Volatile so a thread that reads it as non-null also sees the fully constructed object.
     */
    public volatile static PreloadManager instance;

    public final ExecutorService executor;
    public final VideoProxyCache cacheProxy;

    public PreloadManager() {
        GlobalOkHttpManager okHttpManager = GlobalOkHttpManager.INSTANCE;
        executor = Executors.newFixedThreadPool(4);
        new LinkedHashMap<>();
        Context context = AppContextUtils.getAppContext();
        // A proxy already published in CompatUtils.sHelper is reused, so the cache setup below
        // runs only when none exists yet.
        VideoProxyCache proxy = CompatUtils.sHelper;
        if (proxy == null) {
            if (context == null) {
                context = AppContextUtils.getAppContext();
            }
            File defaultCacheDir = null;
            // Database helper on AndroidVideoCache.db, version 1, handed to the config below.
            VideoCacheDbHelper dbHelper = new VideoCacheDbHelper(context, "AndroidVideoCache.db", null, 1);
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                defaultCacheDir = context.getExternalCacheDir();
            }
            if (defaultCacheDir == null) {
                defaultCacheDir = context.getCacheDir();
            }
            if (defaultCacheDir == null) {
                String path = "/data/data/" + context.getPackageName() + "/cache/";
                defaultCacheDir = new File(path);
            }
            new File(defaultCacheDir, "video-cache");
            Executors.newSingleThreadExecutor();
            RouterLogUtils fileNameGenerator = new RouterLogUtils();
            VideoCacheOptions options = new VideoCacheOptions();
            StorageUtil storageUtil = StorageUtil.INSTANCE;
            File cacheDir = new File(storageUtil.getExternalPackageDir().getValue(), "video_cache_dir");
            // The directory is passed to ensureDirectory before the config that uses it is built.
            storageUtil.ensureDirectory(cacheDir);
            kotlin.Lazy<IVideoCacheConfig> configDelegate = VideoCacheConfigManager.configDelegate;
            // Null or non-positive values count as unset, so size 0 with count 50 gives a 50-file
            // limiter, and size null with count 0 gives the default.
            Long maxVideoCacheSize = configDelegate.getValue().getMaxVideoCacheSize();
            Integer maxVideoCacheFilesCount = configDelegate.getValue().getMaxVideoCacheFilesCount();
            // size limit wins over file count limit; 300 files by default
            CacheLimiter limiter;
            if (maxVideoCacheSize != null && maxVideoCacheSize > 0L) {
                long longValue = maxVideoCacheSize;
                limiter = new FileSizeLimiter(longValue);
            } else if (maxVideoCacheFilesCount != null && maxVideoCacheFilesCount.intValue() > 0) {
                int intValue = maxVideoCacheFilesCount;
                limiter = new FileCountLimiter(intValue);
            } else {
                limiter = new FileCountLimiter(300);
            }
            VideoCacheConfig config = new VideoCacheConfig(cacheDir, fileNameGenerator, limiter, dbHelper, options);
            proxy = new VideoProxyCache(config);
            // Publishing the proxy lets later constructions reuse it instead of building another
            // one.
            CompatUtils.sHelper = proxy;
        }
        cacheProxy = proxy;
    }

    public static PreloadManager getInstance() {
        // The unsynchronized check keeps later calls lock-free; the second check under the class
        // lock stops two first callers from each constructing an instance.
        if (instance == null) {
            synchronized (PreloadManager.class) {
                if (instance == null) {
                    instance = new PreloadManager();
                }
            }
        }
        return instance;
    }

    public final long getCachedSize() {
        VideoProxyCache proxy = cacheProxy;
        final String url = null;
        if (TextUtils.isEmpty(url)) {
            TreeLogger.logTag.tag("DKPlayer");
            TreeLogger.logTag.debug("url is invalid");
            return -1;
        }
        try {
            File cacheRoot = proxy.config.cacheRoot;
            RouterLogUtils.md5FileName(url);
        } catch (Throwable e) {
            TreeLogger.logTag.tag("DKPlayer");
            TreeLogger.logTag.error(e, "get cached file size failed");
        }
        return 0;
    }
}
