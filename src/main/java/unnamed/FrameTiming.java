/*
 * Holds per-frame timing state derived from a display refresh rate: a fixed frame interval plus
 * mutable last-frame time and progress fields.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class FrameTiming {
    // Frame interval in nanoseconds; null when the refresh rate is missing or not positive.
    @Nullable
    public final Double frameIntervalNanos;
    @Nullable
    public Long lastFrameNanos;
    public double progress;

    public FrameTiming(@Nullable Integer refreshRate) {
        Double interval = null;
        if (refreshRate != null) {
            if (refreshRate.intValue() <= 0) {
                refreshRate = null;
            }
            if (refreshRate != null) {
                // At 60 Hz, 1e9 / 60 gives about 16,666,667 ns per frame.
                interval = 1E09 / refreshRate.intValue();
            }
        }
        frameIntervalNanos = interval;
    }
}
