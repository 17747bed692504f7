/*
 * Runs a task on the handler's thread right after start and then once every period, by a single
 * runnable that reposts itself; stop clears the flag and drops the pending post.
 */
package com.vallenix.zebra.live.helper;

import android.os.Handler;

/**
 * Runs a task on a handler every period until stopped.
 */
public class AutoCountHelper {

    private final Handler handler;
    private final Runnable task;
    private long period = 1000;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // If the task itself calls stop, the repost below still happens, and this check ends
            // that next tick.
            if (!running) {
                return;
            }
            task.run();
            handler.postDelayed(this, period);
        }
    };

    private AutoCountHelper(Handler handler, Runnable task) {
        this.handler = handler;
        this.task = task;
    }

    public static AutoCountHelper create(Handler handler, Runnable task) {
        return new AutoCountHelper(handler, task);
    }

    public AutoCountHelper setPeriod(long periodMillis) {
        this.period = periodMillis;
        return this;
    }

    public void start() {
        // Keeps a second start from launching another chain of ticks.
        if (running) {
            return;
        }
        running = true;
        handler.post(tick);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }
}
