/*
 * Drops events whose Throwable, or any Throwable in its cause chain, has already been recorded,
 * but only while deduplication is enabled in the options. processEvent keeps an event by returning
 * it unchanged and discards it by returning null. Recorded throwables live in a synchronized,
 * weak-keyed map that is shared across calls, so an entry disappears once its throwable is no
 * longer referenced anywhere else.
 */
package unnamed;

import io.sentry.SentryLevel;
import io.sentry.SentryOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DeduplicatingEventProcessor implements SentryProcessor {

    /**
     * Keys are matched through Throwable equals and hashCode, which is identity unless a subclass
     * overrides them. Every value stored is null, so the map only serves as a set.
     */
    @NotNull
    public final Map<Throwable, Object> seenThrowables = Collections.synchronizedMap(new WeakHashMap());

    @NotNull
    public final SentryOptions options;

    public DeduplicatingEventProcessor(@NotNull SentryOptions sentryOptions) {
        io.sentry.util.m.b(sentryOptions, "options are required");
        this.options = sentryOptions;
    }

    @Override
    @Nullable
    public final io.sentry.w processEvent(@NotNull io.sentry.w event, @NotNull EmptyHint emptyHint) {
        Object found;
        SentryOptions options = this.options;
        if (!options.isEnableDeduplication()) {
            options.getLogger().d(SentryLevel.DEBUG, "Event deduplication is disabled.");
            return event;
        }
        Throwable throwable = event.a();
        if (throwable == null) {
            return event;
        }
        Map<Throwable, Object> map = this.seenThrowables;
        if (map.containsKey(throwable)) {
            options.getLogger().d(SentryLevel.DEBUG, "Duplicate Exception detected. Event %s will be discarded.", event.a_5);
            return null;
        }
        // Collects every cause below the top throwable. For example, a wrapper exception whose
        // cause is an IOException that was recorded earlier as a top-level throwable is discarded
        // as well.
        ArrayList arrayList = new ArrayList();
        Throwable cause = throwable;
        while (cause.getCause() != null) {
            arrayList.add(cause.getCause());
            cause = cause.getCause();
        }
        Iterator it = arrayList.iterator();
        while (true) {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            found = it.next();
            if (map.containsKey((Throwable) found)) {
                break;
            }
        }
        if (found != null) {
            options.getLogger().d(SentryLevel.DEBUG, "Duplicate Exception detected. Event %s will be discarded.", event.a_5);
            return null;
        }
        // Only the top throwable is recorded here, not its causes.
        map.put(throwable, null);
        return event;
    }
}
