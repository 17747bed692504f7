/*
 * Scheduler that runs tasks on an Android Handler's thread by posting them as delayed messages.
 * Each task is wrapped in a ScheduledRunnable, which acts as the message callback and as the
 * handle for cancelling it. A worker tags its messages with itself, so disposing the worker
 * removes all of its pending messages in one call. Exceptions thrown by tasks go to ErrorReporter
 * instead of propagating to the looper.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends BaseScheduler {
    public final Handler handler;

    public HandlerScheduler(Handler handler2) {
        handler = handler2;
    }

    @Override
    public final BaseScheduler.Worker createWorker() {
        // Every worker shares this scheduler's handler, but each one tracks its own disposed
        // state.
        return new HandlerWorker(handler);
    }

    @Override
    @SuppressLint("NewApi")
    public final TaskDisposable schedule(Runnable run, long delay, TimeUnit unit) {
        if (unit != null) {
            ScheduledRunnable scheduledRunnable = new ScheduledRunnable(handler, run);
            // Message.obtain with a Runnable sets it as the message callback, so the handler runs
            // it. toMillis truncates, so a delay under one millisecond posts with 0.
            handler.sendMessageDelayed(Message.obtain(handler, scheduledRunnable), unit.toMillis(delay));
            return scheduledRunnable;
        }
        throw new NullPointerException("unit == null");
    }

    public static final class HandlerWorker extends BaseScheduler.Worker {
        public volatile boolean disposed;
        public final Handler handler;

        public HandlerWorker(Handler handler2) {
            handler = handler2;
        }

        @Override
        @SuppressLint("NewApi")
        public final TaskDisposable schedule(Runnable run, long delay, TimeUnit unit) {
            if (unit != null) {
                if (disposed) {
                    return EmptyDisposable.INSTANCE;
                }
                ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);
                Message message = Message.obtain(handler, scheduled);
                // Tagging the message with the worker lets dispose remove every message it posted
                // through removeCallbacksAndMessages(this).
                message.obj = this;
                handler.sendMessageDelayed(message, unit.toMillis(delay));
                // Rechecks the flag because dispose may run on another thread between the first
                // check and the send. In that case the new message is removed and an empty
                // disposable is returned.
                if (!disposed) {
                    return scheduled;
                }
                handler.removeCallbacks(scheduled);
                return EmptyDisposable.INSTANCE;
            }
            throw new NullPointerException("unit == null");
        }

        @Override
        public final void dispose() {
            // Set before removing messages, so a concurrent schedule that checks the flag
            // afterwards will not keep its task.
            disposed = true;
            handler.removeCallbacksAndMessages(this);
        }

        @Override
        public final boolean isDisposed() {
            return disposed;
        }
    }

    public static final class ScheduledRunnable implements Runnable, TaskDisposable {
        public final Handler handler;
        public final Runnable runnable;
        public volatile boolean disposed;

        public ScheduledRunnable(Handler handler2, Runnable run) {
            handler = handler2;
            runnable = run;
        }

        @Override
        public final void dispose() {
            // Only removes the message while it is still pending; a task that is already running
            // continues to completion.
            handler.removeCallbacks(this);
            disposed = true;
        }

        @Override
        public final boolean isDisposed() {
            return disposed;
        }

        @Override
        public final void run() {
            try {
                runnable.run();
            } catch (Throwable t) {
                ErrorReporter.report(t);
            }
        }
    }
}
