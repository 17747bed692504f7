/*
 * Declares two operations: put, taking a long and a string, and clear.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface EntryStore {
    void put(long j, @NotNull String str);

    void clear();
}
