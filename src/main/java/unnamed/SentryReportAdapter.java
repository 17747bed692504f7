/*
 * Groups small static helpers with three Sentry callback implementations. The helpers are
 * unrelated one-liners covering arithmetic, bundle building, protobuf merging, string building,
 * lock release, JSON map writing and closing Compose nodes. The instance methods ignore a session,
 * return the current uptime in milliseconds, and build a fresh read-only map of zeroed counters.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.vallenix.live.proto.userdata.conan.UserDatasProto;

import io.sentry.DataCategory;
import io.sentry.ILogger;
import io.sentry.Session;
import io.sentry.clientreport.DiscardReason;

import java.io.IOException;
import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.ReentrantLock;

public final class SentryReportAdapter implements io.sentry.p.b, io.sentry.transport.e, io.sentry.util.i.a {
    /**
     * Example: multiplyAdd(2, 3, 1, 0.5) gives (6 + 1) * 0.5 = 3.5.
     */
    public static float multiplyAdd(float value, float multiplier, float addend, float factor) {
        return (value * multiplier + addend) * factor;
    }

    public static Bundle bundleOfInt(int value, String key) {
        Bundle bundle = new Bundle();
        bundle.putInt(key, value);
        return bundle;
    }

    public static UserDatasProto.UserEntryProto mergeUserEntry(UserDatasProto.UserEntryProto base,
            UserDatasProto.UserEntryProto update) {
        UserDatasProto.UserEntryProto.Builder builder = UserDatasProto.UserEntryProto.newBuilder(base);
        builder.mergeFrom(update);
        // Fields set in update override those in base, and repeated fields are appended.
        // buildPartial skips the required-field check that build would make.
        return builder.buildPartial();
    }

    /**
     * The message names the expression in the exception that Kotlin's check would throw.
     */
    public static String appendCharChecked(char c, String message, StringBuilder builder) {
        builder.append(c);
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, message);
        return result;
    }

    /**
     * Example: concat(42, "id=") gives "id=42".
     */
    public static String concat(long value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * The calling thread must hold the lock, because ReentrantLock.unlock throws
     * IllegalMonitorStateException otherwise. The lock is released before the builder is created.
     */
    public static StringBuilder unlockAndStartBuilder(ReentrantLock lock, String start) {
        lock.unlock();
        return new StringBuilder(start);
    }

    /**
     * Writes the name, then the value stored under key, which is null when the key is absent. A
     * null key makes ConcurrentHashMap throw.
     */
    public static void writeMapValue(ConcurrentHashMap map, String key, JsonValueWriter writer, String name,
            ILogger logger) throws IOException {
        Object value = map.get(key);
        writer.name(name);
        writer.value(logger, value);
    }

    /**
     * Closes two open nodes in order, then reports whether Compose tracing is active.
     */
    public static boolean endTwoNodes(Composer composer) {
        composer.endNode();
        composer.endNode();
        return ComposerKt.isTraceInProgress();
    }

    @Override // io.sentry.p.b
    public void a(Session session) {
    }

    /**
     * Uptime does not count deep sleep and never moves backwards, unlike wall-clock time.
     */
    @Override // io.sentry.transport.e
    public long b() {
        return SystemClock.uptimeMillis();
    }

    // One zero counter for every discard reason and data category.
    @Override // io.sentry.util.i.a
    public Object c() {
        ConcurrentHashMap concurrentHashMap = new ConcurrentHashMap();
        for (DiscardReason discardReason : DiscardReason.values()) {
            for (DataCategory dataCategory : DataCategory.values()) {
                concurrentHashMap.put(new io.sentry.clientreport.c(discardReason.getReason(), dataCategory.getCategory()), new AtomicLong(0L));
            }
        }
        // The map itself is read-only, but each AtomicLong stays mutable so counts can change in
        // place. There is one entry for each pairing of a reason string with a category string.
        return Collections.unmodifiableMap(concurrentHashMap);
    }
}
