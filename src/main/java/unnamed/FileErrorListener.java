/*
 * Callback that reports either a ready file or the throwable that prevented it.
 */
package unnamed;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public interface FileErrorListener {
    void onError(@NotNull Throwable throwable);

    void onFileReady(@NotNull File file);
}
