/*
 * Receives one download's events: a start, then progress as current and total, then either success
 * with the total, an optional MD5 and headers, or failure with an error type and details.
 */
package unnamed;

import com.zebra.service.download.component.resourcedownloader.ErrorType;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ResourceDownloadListener {
    void onFailure(@Nullable String url, @NotNull ErrorType errorType, @NotNull DownloadErrorInfo errorMessage);

    void onProgress(long current, long total);

    void onStart();

    void onSuccess(long total, @Nullable String md5, @NotNull Map headers);
}
