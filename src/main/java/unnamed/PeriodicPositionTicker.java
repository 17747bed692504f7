/*
 * Reports a position to a callback at a fixed interval, driven by Handler messages with what 1.
 * scheduleNextTick starts the cycle only from the paused state: it clears any pending tick and
 * posts the first one after intervalMillis. Each tick reads the position, passes it to the
 * callback and posts the next tick. The handler holds the ticker weakly, so a collected ticker
 * ends the cycle.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class PeriodicPositionTicker implements Tickable {

    public final long intervalMillis;
    @NotNull
    public final Function0<Long> currentPositionAction;
    @NotNull
    public final Function1<Long, Unit> callback;
    /**
     * Starts true; scheduleNextTick clears it, and ticks continue only while it stays false.
     */
    public boolean paused;
    @NotNull
    public final WeakHandler handler;

    public PeriodicPositionTicker(long intervalMillis, @NotNull Function0<Long> currentPositionAction, @NotNull Function1<? super Long, Unit> callback) {
        Intrinsics.checkNotNullParameter(currentPositionAction, "currentPositionAction");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.intervalMillis = intervalMillis;
        this.currentPositionAction = currentPositionAction;
        this.callback = (Function1<Long, Unit>) callback;
        this.paused = true;
        // The no-argument Handler constructor binds to the calling thread's Looper, so the ticker
        // must be created on a thread that has one, and ticks run there.
        this.handler = new WeakHandler(this);
    }

    public final void notifyPosition() {
        this.callback.invoke(this.currentPositionAction.invoke());
    }

    public final void scheduleNextTick() {
        // A call while already running does nothing, because paused is false then. Removing
        // message 1 first keeps an older pending tick from running alongside the new one.
        if (this.paused) {
            this.paused = true;
            Handler handler = this.handler;
            handler.removeMessages(1);
            this.paused = false;
            handler.sendEmptyMessageDelayed(1, this.intervalMillis);
        }
    }

    public static final class WeakHandler extends Handler {
        @NotNull
        public final WeakReference<PeriodicPositionTicker> jobRef;

        public WeakHandler(@NotNull PeriodicPositionTicker job) {
            super();
            Intrinsics.checkNotNullParameter(job, "job");
            this.jobRef = new WeakReference<>(job);
        }

        @Override
        public final void handleMessage(@NotNull Message msg) {
            Intrinsics.checkNotNullParameter(msg, "msg");
            if (msg.what == 1) {
                PeriodicPositionTicker periodicPositionTime = this.jobRef.get();
                // A cleared reference or a paused ticker ends the cycle, because no further
                // message is posted.
                if (periodicPositionTime != null && !periodicPositionTime.paused) {
                    periodicPositionTime.notifyPosition();
                    // The next tick is posted after the callback returns. For example, with
                    // intervalMillis 500, ticks come about every 500 ms plus the callback's run
                    // time.
                    sendEmptyMessageDelayed(1, periodicPositionTime.intervalMillis);
                }
            }
        }
    }
}
