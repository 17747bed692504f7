/*
 * Holds the settings a download runs with and performs its HTTP requests. The constructor fills
 * every field with a fixed value except debug, which comes from the caller unless bit 0 of the
 * mask forces it false. The cache is a process-wide TabContentRefresher shared by every config.
 * execute2 merges the config headers with per-request headers and runs the request synchronously
 * on an OkHttp client built on first use.
 */
package com.zebra.android.downloader.core;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.MapsKt;

import unnamed.DownloadDispatcher;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LogLevel;
import unnamed.OkHttpBuilderFactory;
import unnamed.DownloadCache;
import unnamed.DefaultDispatcher;

public final class DownloadConfig {
    public final boolean debug;
    @NotNull
    public final DownloadCache cache;
    @NotNull
    public final Map<String, String> headers;
    public final long cacheSize;
    public final int maxConcurrent;
    @NotNull
    public final DownloadDispatcher dispatcher;
    @NotNull
    public final LogLevel logLevel;
    @NotNull
    public final Lazy<OkHttpClient> httpClient;

    public DownloadConfig(boolean debug, OkHttpBuilderFactory clientFactory, int defaultsMask) {
        // Bit 0 of the mask selects the default value for debug.
        if ((defaultsMask & 1) != 0) {
            debug = false;
        }

        // Lazily creates the shared instance with double-checked locking.
        if (TabContentRefresher.instance == null) {
            synchronized (TabContentRefresher.lock) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating an instance.
                if (TabContentRefresher.instance == null) {
                    TabContentRefresher.instance = new TabContentRefresher(0);
                }
            }
        }

        TabContentRefresher refresher = TabContentRefresher.instance;
        Intrinsics.checkNotNull(refresher);
        Map<String, String> map = MapsKt.emptyMap();
        DefaultDispatcher defaultDispatcher = DefaultDispatcher.INSTANCE;
        LogLevel helper = LogLevel.instance;
        this.debug = debug;
        this.cache = refresher;
        this.headers = map;
        // 5242880 bytes is 5 × 1024 × 1024, that is 5 MiB.
        this.cacheSize = 5242880L;
        this.maxConcurrent = 6;
        this.dispatcher = defaultDispatcher;
        this.logLevel = helper;
        // Kotlin's default lazy is synchronized, so the factory's builder runs at most once, on
        // the first execute2, and later requests reuse that client.
        this.httpClient = LazyKt.lazy(() -> clientFactory.getBuilder().build());
    }

    @Nullable
    public final Response execute2(@NotNull String url, @NotNull Map requestHeaders) throws IOException {
        // Headers.Builder.add appends rather than replaces, so a name in both maps is sent twice,
        // config value first.
        Headers.Builder builder = new Headers.Builder();

        for (Map.Entry<String, String> entry : headers.entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
        }

        // The map is raw, so a key or value that is not a String throws ClassCastException here.
        for (Map.Entry entry : (Set<Map.Entry>) requestHeaders.entrySet()) {
            builder.add((String) entry.getKey(), (String) entry.getValue());
        }

        Headers headers = builder.build();
        Request request = new Request.Builder().url(url).headers(headers).build();
        // execute blocks the calling thread and throws IOException on network failure; the caller
        // owns the returned Response and must close it.
        return httpClient.getValue().newCall(request).execute();
    }
}
