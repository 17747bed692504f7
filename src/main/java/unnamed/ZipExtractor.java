/*
 * Declares archive size lookup and extraction, and Defaults fills in optional arguments for
 * callers that leave them out.
 */
package unnamed;

import com.zebra.service.download.DownloaderServiceApi;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ZipExtractor {
    long getZipSize(@Nullable File archive);

    boolean extract(@Nullable File source, @Nullable File destination, @Nullable ToggleListener listener, @NotNull FileComparator fileComparator, @NotNull String cacheName);
    final class Defaults {
        public static boolean extractWithDefaults(ZipExtractor zipExtractor, File source, File destination, ToggleListener listener, String cacheName, int i) {
            // Bit 0x8 replaces listener with null and bit 0x20 replaces cacheName with "default",
            // so 0x28 applies both; the file comparator is always the one that
            // createZipSizeRecorder returns.
            if ((i & 0x8) != 0) {
                listener = null;
            }
            if ((i & 0x20) != 0) {
                cacheName = "default";
            }
            return zipExtractor.extract(source, destination, listener, DownloaderServiceApi.INSTANCE.createZipSizeRecorder(), cacheName);
        }
    }
}
