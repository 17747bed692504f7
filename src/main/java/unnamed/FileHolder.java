/*
 * Holds one File reference in a final field set at construction.
 */
package unnamed;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public final class FileHolder {
    @NotNull
    public final File file;

    public FileHolder(@NotNull File file) {
        this.file = file;
    }
}
