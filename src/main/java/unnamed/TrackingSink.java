/*
 * Interface for sending tracking events in four forms: a plain string event, a duration between
 * two times, an error with ErrorInfo, and an event with a time and a raw parameter map.
 */
package unnamed;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface TrackingSink {
    void track(@NotNull String str);

    void trackDuration(long start, long end, @NotNull String str);

    void trackError(@NotNull String str, @NotNull ErrorInfo errorInfo);

    void trackWithParams(long time, @NotNull String str, @NotNull Map map);
}
