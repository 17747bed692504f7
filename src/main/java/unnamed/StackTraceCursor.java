/*
 * Holds a captured stack trace, a fixed depth and a mutable read position for walking through it.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class StackTraceCursor {

    @NotNull
    public final StackTraceElement[] stackTrace;
    public final int depth;

    public int index;

    public StackTraceCursor(@NotNull StackTraceElement[] stackTrace, int depth) {
        this.stackTrace = stackTrace;
        // Reading starts at index 1, skipping the first element.
        this.index = 1;
        this.depth = depth;
    }
}
