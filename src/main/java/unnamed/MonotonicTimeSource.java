/*
 * Records System.nanoTime() once, when the class is initialised, in originNanos; zeroOffset is
 * always 0.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class MonotonicTimeSource {

    public static final long originNanos;

    public static final int zeroOffset;

    static {
        zeroOffset = 0;
        originNanos = System.nanoTime();
    }

    @Override
    @NotNull
    public final String toString() {
        return "TimeSource(System.nanoTime())";
    }
}
