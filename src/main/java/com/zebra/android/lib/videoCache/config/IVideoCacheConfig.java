package com.zebra.android.lib.videoCache.config;

import com.alibaba.android.arouter.facade.template.IProvider;

import org.jetbrains.annotations.Nullable;

/**
 * Settings of the video cache, served by the app's provider at PATH.
 */
public interface IVideoCacheConfig extends IProvider {
    String PATH = "/IVideoCacheConfig/IVideoCacheConfig";

    boolean getEnableOkHttpDownloadData();

    boolean getEnableClog();

    /**
     * The most bytes the cache keeps; null or not positive for no byte limit.
     */
    @Nullable
    Long getMaxVideoCacheSize();

    /**
     * The most files the cache keeps; null or not positive for no file-count limit.
     */
    @Nullable
    Integer getMaxVideoCacheFilesCount();

    boolean getEnablePing();
}
