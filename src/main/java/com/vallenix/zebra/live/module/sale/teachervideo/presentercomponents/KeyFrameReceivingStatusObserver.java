package com.vallenix.zebra.live.module.sale.teachervideo.presentercomponents;

import com.vallenix.zebra.live.module.sale.frog.LaserStatusHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A class for observing the receiving status of camera key frames.
 * <br/><br/>
 * States below will be cleared when {@link #stopReceiving()} is called.
 *
 * [shouldReceive]: should camera be showing.
 * [received]: has already received at least one camera key frame.
 *
 * <br/><br/>
 * [prepared]: has already prepared to handle a camera key frame.
 *
 * @see #markPrepared() mark that we have prepared to handle a key frame.
 * @see #markReceived() mark that a key frame has been received.
 * @see #markNotReceived() mark as never have received a key frame.
 */
public final class KeyFrameReceivingStatusObserver {

    public static final class Companion {
        private Companion() {
        }
    }
    @NotNull
    public static final Companion Companion = new Companion();
    /**
     * Delay without new video frames after which buffering is reported.
     */
    private static final long VIDEO_SHOW_BUFFERING_DELAY = 2 * 1000L;

    /**
     * Set once by destroy. After that, every mark, start and stop call returns immediately, so the
     * observer cannot be reused.
     */
    private boolean keyFrameReceivingStatusEnded;

    @Nullable
    final Runnable onVideoBuffering;

    private boolean shouldReceive;
    private boolean received;
    /**
     * prepared is never reset: neither stopReceiving nor markNotReceived clears it.
     */
    private boolean prepared;

    /**
     * Detect video buffering state.
     * If no video frame received in 2 seconds, report buffering.
     */
    @NotNull
    private final VideoBufferingDetector videoBufferingDetector;

    /**
     * @param onVideoBuffering called when video buffering occurs.
     */
    public KeyFrameReceivingStatusObserver(@Nullable Runnable onVideoBuffering) {
        super();
        this.onVideoBuffering = onVideoBuffering;
        this.videoBufferingDetector = new VideoBufferingDetector(this);
    }

    public final void destroy() {
        // destroy is idempotent. stopReceiving runs before the flag is set, otherwise its own
        // guard would skip it.
        if (keyFrameReceivingStatusEnded) return;
        stopReceiving();
        keyFrameReceivingStatusEnded = true;
    }

    public final boolean getPrepared() {
        return prepared;
    }

    public final boolean getReceived() {
        return received;
    }

    public final boolean getShouldReceive() {
        return shouldReceive;
    }

    /**
     * Mark as never received a key frame.
     */
    public final void markNotReceived() {
        if (keyFrameReceivingStatusEnded) return;
        received = false;
    }

    /**
     * Mark that we have prepared to handle a key frame.
     */
    public final void markPrepared() {
        if (keyFrameReceivingStatusEnded) return;
        prepared = true;
    }

    /**
     * Mark that a key frame has been received.
     */
    public final void markReceived() {
        if (keyFrameReceivingStatusEnded) return;
        // The first-frame timing is posted only on the first frame since the last clear, and only
        // if the cost is positive.
        if (!received) {
            LaserStatusHelper it = LaserStatusHelper.INSTANCE;
            long cost = it.endRecord("roomVideoLoad");
            if (cost > 0L) {
                it.postSuccess("/event/liveCommerce/video/firstFrameRendered", cost);
            }
        }
        received = true;
        // Each frame restarts the 2-second buffering timer; it has no effect until startReceiving
        // enabled detection.
        videoBufferingDetector.onVideoFrameReceived();
    }

    /**
     * Start expecting video frames.
     */
    public final void startReceiving() {
        if (keyFrameReceivingStatusEnded) return;
        // Only the transition into receiving posts the play-command timing and starts the
        // video-load timer that markReceived ends.
        if (!shouldReceive) {
            LaserStatusHelper it = LaserStatusHelper.INSTANCE;
            it.postSuccess("/event/liveCommerce/video/playCommandReceived", it.endRecord("roomRsToVideo"));
            it.startRecord("roomVideoLoad");
        }
        shouldReceive = true;
        // This enables detection but posts no timer. Buffering is reported only after a first
        // frame followed by 2 s of silence.
        videoBufferingDetector.startDetecting();
    }

    /**
     * Call this method to clear receiving status.
     */
    public final void stopReceiving() {
        if (keyFrameReceivingStatusEnded) return;
        shouldReceive = false;
        received = false;
        // Cancels any pending buffering report.
        videoBufferingDetector.stopDetecting();
    }
}
