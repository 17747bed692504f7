/*
 * Holds two untyped objects whose meaning depends on which interface method is called. For
 * readNumber, they are a ValueParser and a JsonCursor. For b, they are an io.sentry.f instance and
 * a SentryOptions. readNumber reads the next number from the cursor's reader, and b fills mutable
 * baggage from those two objects and then freezes it.
 */
package unnamed;

import io.sentry.SentryOptions;

import java.io.IOException;

public final class NumberSource implements ValueParser.ValueSupplier, io.sentry.p.a {
    public final Object first;
    public final Object second;

    public NumberSource(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Object readNumber() throws IOException {
        JsonCursor cursor = (JsonCursor) this.second;
        ((ValueParser) this.first).getClass();
        try {
            // The int read is tried first. Because double is tried before long, a value the reader
            // cannot give as an int comes back as a Double, and nextLong is reached only when
            // nextDouble fails too.
            return Integer.valueOf(cursor.reader.nextInt());
        } catch (Exception unused) {
            try {
                return Double.valueOf(cursor.reader.nextDouble());
            } catch (Exception unused2) {
                return Long.valueOf(cursor.reader.nextLong());
            }
        }
    }

    @Override
    public void b(ScopeSnapshot scopeSnapshot) {
        BaggageData baggage;
        BaggageData current = scopeSnapshot.metadata;
        // Only mutable baggage is filled, and it is marked immutable at the end, so a later call
        // with the same baggage skips it.
        if (current.mutable != false) {
            io.sentry.f scope = (io.sentry.f) this.first;
            ScopeSnapshot scopeSnapshot2 = scope.x();
            io.sentry.protocol.q replayId = scope.c();
            baggage = current;
            baggage.set("sentry-trace_id", scopeSnapshot2.sentryId.toString());
            baggage.set("sentry-public_key", ((SentryOptions) this.second).retrieveParsedDsn().b);
            baggage.set("sentry-release", ((SentryOptions) this.second).getRelease());
            baggage.set("sentry-environment", ((SentryOptions) this.second).getEnvironment());
            // The replay id is written only when it differs from io.sentry.protocol.q.b.
            if (!io.sentry.protocol.q.b.equals(replayId)) {
                baggage.set("sentry-replay_id", replayId.toString());
            }
            // The transaction and sampled entries are set to null rather than filled in.
            baggage.set("sentry-transaction", null);
            if (baggage.mutable) {
                baggage.extra = null;
            }
            baggage.set("sentry-sampled", null);
            baggage.mutable = false;
        }
    }
}
