/*
 * Contract for a downloader: check isAvailable, download between a start and end position into a
 * file with an optional error callback, and register a listener that receives the finished file.
 */
package unnamed;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FileDownloader {

    boolean isAvailable();

    void download(@NotNull File file, int startPos, int endPos, @Nullable Function1<? super Throwable, Unit> onError);

    void onDownloaded(@NotNull Function1<? super File, Unit> onResult);

}
