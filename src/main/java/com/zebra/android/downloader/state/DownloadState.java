/*
 * Models the lifecycle of one download as a fixed set of state subclasses, each carrying a mutable
 * progress value. Downloading also records the URL being fetched, wrapped in a Request2, and
 * Failed can hold the error that ended it.
 */
package com.zebra.android.downloader.state;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import unnamed.DownloadProgress;

public abstract class DownloadState {
    @NotNull
    public DownloadProgress progress = new DownloadProgress(0L, 0L, 7);

    /**
     * Downloading, Failed and Completed count as active, while Idle, Paused and Waiting do not, so
     * a finished or failed download still reports true.
     */
    public final boolean isActive() {
        boolean result = false;

        if (this instanceof Downloading
                || this instanceof Failed
                || this instanceof Completed) {
            result = true;
        }

        return result;
    }

    public final void setProgress(@NotNull DownloadProgress progress) {
        Intrinsics.checkNotNullParameter(progress, "<set-?>");
        this.progress = progress;
    }

    public static final class Failed extends DownloadState {
        @Nullable
        public Throwable error;
    }

    public static final class Idle extends DownloadState {
        /**
         * Idle is one shared object, so setting its progress changes it for every holder of
         * Idle.instance.
         */
        @NotNull
        public static final Idle instance = new Idle();
    }

    public static final class Paused extends DownloadState {
    }

    public static final class Waiting extends DownloadState {
    }

    public static final class Completed extends DownloadState {
    }

    public static final class Downloading extends DownloadState {
        @NotNull
        public final DownloadState.Downloading.Request2 source;

        /**
         * Builds the Request2 from a bare URL; the other constructor takes a ready-made one.
         */
        public Downloading(@NotNull String url) {
            super();
            DownloadState.Downloading.Request2 request = new Request2(url);
            this.source = request;
        }

        public Downloading(@NotNull DownloadState.Downloading.Request2 source) {
            this.source = source;
        }

        public static class Request2 {
            @NotNull
            public final String url;

            public Request2(@NotNull String url) {
                this.url = url;
            }
        }
    }
}
