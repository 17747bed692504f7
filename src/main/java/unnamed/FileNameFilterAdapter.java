/*
 * Adapts the wrapped nameFilter to FilenameFilter: accept ignores the directory and returns
 * whatever nameFilter.a answers for the bare name.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class FileNameFilterAdapter implements FilenameFilter {
    public final io.sentry.d nameFilter;

    public FileNameFilterAdapter(io.sentry.d nameFilter) {
        this.nameFilter = nameFilter;
    }

    @Override
    public final boolean accept(File file, String name) {
        return this.nameFilter.a(name);
    }
}
