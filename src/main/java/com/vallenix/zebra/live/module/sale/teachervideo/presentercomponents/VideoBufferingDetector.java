/*
 * Works as a main-thread watchdog: while enabled, each received frame cancels and reposts a task
 * 2000 ms ahead. The observer's onVideoBuffering callback therefore fires only after 2 seconds
 * pass with no new frame.
 */
package com.vallenix.zebra.live.module.sale.teachervideo.presentercomponents;

import android.os.Handler;
import android.os.Looper;

import org.jetbrains.annotations.NotNull;

/**
 * Detect video buffering state.
 * If no video frame received in 2 seconds after the last one, report buffering.
 */
public final class VideoBufferingDetector {

    private boolean enabled;
    @NotNull
    private Handler handler = new Handler(Looper.getMainLooper());

    @NotNull
    private final Runnable bufferingTask;

    public VideoBufferingDetector(final KeyFrameReceivingStatusObserver observer) {
        bufferingTask = () -> notifyVideoBuffering(observer);
    }

    private static final void notifyVideoBuffering(KeyFrameReceivingStatusObserver observer) {
        Runnable runnable = observer.onVideoBuffering;
        if (runnable != null) {
            runnable.run();
        }
    }

    public final void onVideoFrameReceived() {
        if (!enabled) return;
        handler.removeCallbacks(bufferingTask);
        handler.postDelayed(bufferingTask, 2000L);
    }

    /**
     * Enabling posts nothing, and the first timer starts only with the next frame, so a stream
     * that never delivers a frame never reports buffering.
     */
    public final void startDetecting() {
        enabled = true;
    }

    public final void stopDetecting() {
        handler.removeCallbacks(bufferingTask);
        enabled = false;
    }
}
