/*
 * Wraps a file holding a JSON view event and parses it at most once. A private lock makes
 * concurrent readers share that one result.
 */
package unnamed;

import com.cytavel.octopus.android.rum.internal.model.ViewEvent;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LazyViewEventFile {
    /**
     * Stays true until the first readEvent call finishes, then becomes false; only while it is
     * true does readEvent read the file.
     */
    public boolean loaded;

    @NotNull
    public final File file;

    @NotNull
    public final Object lock;

    @Nullable
    public ViewEvent cachedEvent;

    public LazyViewEventFile(@NotNull File file) {
        this.file = file;
        this.lock = new Object();
        this.loaded = true;
    }

    // Reads and parses the file once; later calls return the cached result
    @Nullable
    public final ViewEvent readEvent() {
        ViewEvent viewEvent2;
        synchronized (this.lock) {
            if (this.loaded) {
                File file = this.file;
                ViewEvent viewEvent;
                try {
                    // A missing file, a directory, or any read or parse exception all cache null,
                    // and that null is returned from then on without retrying.
                    if (file.exists() && file.isFile()) {
                        viewEvent = ViewEvent.Companion.fromJson(kotlin.io.FilesKt.readText(file, kotlin.text.Charsets.UTF_8));
                    } else {
                        viewEvent = null;
                    }
                } catch (Exception e) {
                    viewEvent = null;
                }
                this.cachedEvent = viewEvent;
                this.loaded = false;
            }
            viewEvent2 = this.cachedEvent;
        }
        return viewEvent2;
    }
}
