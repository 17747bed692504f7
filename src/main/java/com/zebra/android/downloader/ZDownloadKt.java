package com.zebra.android.downloader;

import com.zebra.android.downloader.core.MultiDownloadTask;
import com.zebra.android.downloader.core.DownloadConfig;

import java.util.ArrayList;
import java.util.List;

import com.zebra.android.downloader.core.DownloadTask;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.GlobalScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import unnamed.DownloadStartMode;
import unnamed.DownloadRequest;

public final class ZDownloadKt {
    /**
     * Builds one child task per item and wraps them all in a single MultiDownloadTask that runs in
     * the given scope.
     */
    @NotNull
    public static final MultiDownloadTask zDownloadMulti(
            @NotNull GlobalScope coroutineScope,
            @NotNull ArrayList items,
            @NotNull Function1 target,
            @NotNull Function1 url,
            @Nullable List backupUrls,
            @Nullable List tempFiles,
            @NotNull DownloadStartMode mode,
            @NotNull DownloadConfig downloadConfig) {
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        // Each item is mapped through the target and url functions, then turned into a download task.
        List<DownloadTask> tasks = new ArrayList<>();
        for (Object item : items) {
            String itemUrl = String.valueOf(item);
            tasks.add(new DownloadTask(coroutineScope, new DownloadRequest(itemUrl, (String) target.invoke(item), (String) url.invoke(item)), downloadConfig, backupUrls, tempFiles));
        }
        MultiDownloadTask task = new MultiDownloadTask(coroutineScope, tasks);
        // Only DownloadStartMode.Immediately starts the task here. For any other mode it is returned
        // unstarted, and the caller must call start() itself.
        if (mode.equals(DownloadStartMode.Immediately.INSTANCE)) {
            task.start();
        }

        return task;
    }
}
