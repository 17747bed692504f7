/*
 * Adapts resource downloader events to a DownloadCallback and reports every event under the task's
 * url, not the url the downloader used. On success from a different url, the file at that url's
 * local path is renamed to the task url's local path before success is reported. If no source file
 * is found, or the rename fails, a failure is reported instead.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.vallenix.android.zebra.downloadcomponent.download.ResourceDownloader;
import com.zebra.service.download.component.resourcedownloader.ErrorType;

import java.io.File;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ZebraFileDownloadListener implements ResourceDownloadListener {
    public final DownloadCallback callback;

    @NotNull
    public final DownloadTask task;

    public ZebraFileDownloadListener(@NotNull DownloadCallback callback, @NotNull DownloadTask task) {
        this.callback = callback;
        this.task = task;
    }

    @Override
    public final void onFailure(@Nullable String downloadUrl, @NotNull ErrorType errorType, @NotNull DownloadError error) {
        Intrinsics.checkNotNullParameter(errorType, "errorType");
        // Failures are keyed by the task url, not by downloadUrl.
        this.callback.onFailure(this.task.url, error);
        // The log keeps downloadUrl and the error type, which the callback never receives.
        DebugDialog.log("zebra_file_downloader", "onFailed: " + downloadUrl + ", Type: " + errorType + ", " + error.message);
    }

    @Override
    public final void onSuccess(long total, @Nullable String downloadUrl, @NotNull Map map) {
        Intrinsics.checkNotNullParameter(map, "respHeaders");
        String url = this.task.url;
        // areEqual also handles null, so a null downloadUrl counts as different from a non-null
        // task url.
        boolean sameUrl = Intrinsics.areEqual(url, downloadUrl);
        DownloadCallback callback = this.callback;
        // A different downloadUrl means the file was saved under that url's local path, so it must
        // be moved before the task url can be reported as done.
        if (sameUrl) {
            callback.onSuccess(total, url, map);
            return;
        }
        ResourceDownloader.Companion companion = ResourceDownloader.Companion;
        // When this lookup returns null, no rename is tried.
        File sourceFile = companion.getLocalFile(downloadUrl);
        File targetFile = companion.getLocalFile(url);
        // Stays null when there is no source file, and the TRUE check below treats that the same
        // as a failed rename.
        Boolean renamed = null;
        if (sourceFile != null) {
            renamed = Boolean.valueOf(sourceFile.renameTo(targetFile));
        }
        if (Intrinsics.areEqual(renamed, Boolean.TRUE)) {
            Logging.Tree tree = Logging.root;
            tree.tag("zebra_file_downloader");
            tree.log("handle cdn renameResult == true");
            callback.onSuccess(total, url, map);
            return;
        }
        // Rename failures use error code 0 and are reported under the task url, even though the
        // download itself succeeded.
        callback.onFailure(url, new DownloadError(0, "handle cdn renameResult is true or null"));
    }

    @Override
    public final void onProgress(long current, long total) {
        // Progress carries the task url so the callback can tell concurrent tasks apart.
        this.callback.onProgress(current, total, this.task.url);
    }

    @Override
    public final void onStart() {
        this.callback.onStart(this.task.url);
    }
}
