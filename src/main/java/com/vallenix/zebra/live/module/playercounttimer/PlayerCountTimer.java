/*
 * Runs a repeating main-thread tick that calls onTick once per countInterval until stopped. start
 * posts a message to an internal handler, and the handler calls onTick and then schedules the next
 * message. Each delay is measured from the start of the previous tick, so ticks stay on the
 * interval grid. The handler holds the timer only weakly.
 */
package com.vallenix.zebra.live.module.playercounttimer;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.MainThread;

import java.lang.ref.WeakReference;

@MainThread
public abstract class PlayerCountTimer {
    private static final long DEFAULT_INTERVAL = 1000;
    private static final int MSG = 1;
    private long countInterval = DEFAULT_INTERVAL;
    private boolean mStarted = false;
    /**
     * Every message goes through this handler, so removeMessages(MSG) here cancels the one pending
     * tick.
     */
    private final Handler mHandler = new InternalHandler(this);


    public abstract void onTick();

    public void setCountInterval(long countInterval) {
        if (countInterval <= 0) {
            throw new IllegalArgumentException("countInterval must be positive");
        }
        this.countInterval = countInterval;
        // While running, the pending tick is dropped and a new one fires at once, so the new
        // interval applies from now.
        if (mStarted) {
            mHandler.removeMessages(MSG);
            mHandler.sendEmptyMessage(MSG);
        }
    }

    public void start() {
        if (mStarted) {
            return;
        }
        mStarted = true;
        mHandler.sendEmptyMessage(MSG);
    }

    public void stop() {
        mStarted = false;
        mHandler.removeMessages(MSG);
    }

    public static class InternalHandler extends Handler {

        private WeakReference<PlayerCountTimer> timerRef;

        public InternalHandler(PlayerCountTimer timer) {
            this.timerRef = new WeakReference<>(timer);
        }

        @Override
        public void handleMessage(Message msg) {
            PlayerCountTimer t = timerRef.get();
            if (t == null) {
                return;
            }

            long startTick = SystemClock.elapsedRealtime();
            t.onTick();
            // onTick may call stop, so the flag is checked only after the callback.
            if (!t.mStarted) {
                return;
            }

            // take into account user's onTick taking time to execute
            long delay = startTick + t.countInterval - SystemClock.elapsedRealtime();

            // special case: user's onTick took more than interval to
            // complete, skip ahead to the next interval boundary
            while (delay < 0) delay += t.countInterval;

            // Example: with an interval of 1000 and an onTick that took 2500, delay starts at
            // -1500. The loop raises it to -500 and then 500, so ticks that fell behind are
            // skipped rather than run back to back.
            sendEmptyMessageDelayed(MSG, delay);
        }
    }
}
