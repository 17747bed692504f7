package com.zebra.android.downloader;

import com.zebra.android.downloader.core.MultiDownloadTask;
import com.zebra.android.downloader.core.DownloadConfig;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt___CollectionsKt;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.GlobalScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.Checks;
import unnamed.DownloadMode;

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
            @NotNull DownloadMode mode,
            @NotNull DownloadConfig downloadConfig) {
        Checks.checkNotNullParameter(coroutineScope, "coroutineScope");
        // Each item is mapped through the target and url functions, then turned into a download task.
        List tasks = kotlin.sequences.a.N(kotlin.sequences.a.I(kotlin.sequences.a.I(CollectionsKt___CollectionsKt.V(items), new ZDownloadKt$zDownloadMulti$tasks$1(target, url)), new ZDownloadKt$zDownloadMulti$tasks$2(coroutineScope, downloadConfig, backupUrls, tempFiles)));
        MultiDownloadTask task = new MultiDownloadTask(coroutineScope, tasks);
        // Only DownloadMode.Auto starts the task here. For any other mode it is returned
        // unstarted, and the caller must call start() itself.
        if (mode.equals(DownloadMode.Auto.INSTANCE)) {
            task.start();
        }

        return task;
    }
}
