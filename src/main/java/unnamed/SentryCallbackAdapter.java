/*
 * Lets one object act as a JSON value reader, a Compose double function and a scope callback, each
 * casting target to the type it needs. readValue reads the next string from the holder's reader,
 * and invoke passes target and its argument to Rgb.m. In send, kind 2 copies the time of the
 * scope's session date into an AtomicLong. Any other kind passes a value from the capture strategy
 * to the scope and stores a string derived from the scope in the strategy.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

import io.sentry.Session;
import io.sentry.android.replay.capture.SessionCaptureStrategy;

import java.io.IOException;
import java.util.Date;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.functions.Function1;

public final class SentryCallbackAdapter implements JsonValueReaders.ValueReader, DoubleFunction, ScopeHandler {
    public final int kind;
    public final Object target;

    /**
     * Arguments come in (target, kind) order, the reverse of the field order.
     */
    public SentryCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object readValue() throws IOException {
        return ((JsonReaderHolder) this.target).reader.nextString();
    }

    @Override
    public final void send(io.sentry.f scope) {
        switch (this.kind) {
            case 2:
                AtomicLong atomicLong = ((io.sentry.android.core.q0) this.target).a;
                // Records the session start time only once
                if (atomicLong.get() == 0) {
                    Session session = scope.o();
                    if (session != null) {
                        Date date = session.a;
                        // If the session or its date is null the counter stays 0, so a later call
                        // tries again.
                        if ((date == null ? null : (Date) date.clone()) != null) {
                            atomicLong.set((date != null ? (Date) date.clone() : null).getTime());
                        }
                    }
                    return;
                }
                return;
            default:
                io.sentry.android.replay.capture.a strategy = (SessionCaptureStrategy) this.target;
                scope.d(strategy.f());
                String screen = scope.t();
                // A null string from scope.t() is stored as null instead of being passed to Y.
                String shortScreen = screen != null ? kotlin.text.d.Y('.', screen, screen) : null;
                PropertyRef<Object> property = io.sentry.android.replay.capture.a.r[2];
                strategy.m.setValue(strategy, property, shortScreen);
                return;
        }
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public double invoke(double d) {
        return Rgb.m((Function1) this.target, d);
    }
}
