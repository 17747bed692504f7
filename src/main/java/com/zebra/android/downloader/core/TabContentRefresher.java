package com.zebra.android.downloader.core;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.DownloadCache;

/**
 * The download cache that every DownloadConfig shares: the finished downloads, by task key, with
 * the length each wrote; the oldest entries go once there are more than the limit.
 */
public final class TabContentRefresher implements DownloadCache {
    public static volatile TabContentRefresher instance;
    public static final Object lock = new Object();

    private static final int LIMIT = 512;

    private final Map<String, Long> entries = new LinkedHashMap<String, Long>(16, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, Long> eldest) {
            return size() > LIMIT;
        }
    };

    public TabContentRefresher(int unused) {
    }

    @Override
    public synchronized Long get(String key) {
        return entries.get(key);
    }

    @Override
    public synchronized void put(String key, long length) {
        entries.put(key, length);
    }

    @Override
    public synchronized void remove(String key) {
        entries.remove(key);
    }
}
