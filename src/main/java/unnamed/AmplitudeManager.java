/*
 * Keeps the state for an amplitude display: an optional amplitude generator, an optional listener
 * taking an Integer, an active flag, a one-second interval timer and a starting list of amplitude
 * values. The static log helper writes messages to the shared tree logger under a fixed tag.
 */
package unnamed;

import com.vallenix.android.zebraenglish.record.util.AmplitudeGenerator;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AmplitudeManager implements AmplitudeHandler {
    @Nullable
    public final AmplitudeGenerator generator;
    @Nullable
    public final Function1<? super Integer, kotlin.Unit> listener;
    public boolean active;
    @NotNull
    public final IntervalTimer ticker;
    @NotNull
    public final ArrayList<Double> amplitudes;

    public AmplitudeManager(@Nullable AmplitudeGenerator generator, @Nullable Function1<? super Integer, kotlin.Unit> listener) {
        this.generator = generator;
        this.listener = listener;
        // The timer is built with 1000 ms and its period is then set to the same 1000 ms, so it
        // ticks once per second.
        IntervalTimer ticker = new IntervalTimer(1000L);
        ticker.period = 1000L;
        this.ticker = ticker;
        // The amplitude list starts with two entries, 50.0 and 67.5, in that order.
        Double[] values = new Double[]{Double.valueOf(50.0), Double.valueOf(67.5)};
        this.amplitudes = ArrayUtils.toArrayList(values);
    }

    public static void log(String message) {
        TreeLogger.LogTag amplitudeMgrLogger = TreeLogger.shared;
        // The tag is set on the shared logger before the message is written, and the message gets
        // a "log: " prefix.
        amplitudeMgrLogger.tag("amp_manager");
        amplitudeMgrLogger.log("log: " + message);
    }
}
