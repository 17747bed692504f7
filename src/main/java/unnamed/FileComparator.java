/*
 * Declares one comparison of two possibly null files that yields a long.
 */
package unnamed;

import java.io.File;

import org.jetbrains.annotations.Nullable;

public interface FileComparator {
    long compareFiles(@Nullable File first, @Nullable File second);
}
