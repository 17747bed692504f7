/*
 * Captures the screen through a media projection for a native owner and forwards each frame to it.
 * startCapture and stopCapture post to the main looper, where synchronized methods build or tear
 * down the single ScreenCapturerAndroid held in one field. A second start is ignored while that
 * field is set. Frames arrive through the observer callbacks, pass through the filter from the
 * start context when one was given, and then go on to the native events object.
 */
package com.vallenix.engine.screen;

import android.app.Activity;
import android.content.Context;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.vallenix.engine.render.base.Frame;
import com.vallenix.engine.render.filter.BaseFilter;

import java.util.HashSet;

import org.webrtc.ContextUtils;
import org.webrtc.ScreenCapturerAndroid;
import org.webrtc.VideoCapturer;

/**
 * Extends MediaProjection.Callback because the instance itself is handed to the capturer as its
 * projection callback.
 */
class ScreenRecorderAPI extends MediaProjection.Callback
    implements VideoCapturer.CapturerObserver {

    private ScreenCapturerAndroid m_screen_capturer = null;

    private ScreenRecorderEvents m_event = null;
    private BaseFilter m_filter = null;

    private Handler m_handler = null;
    private Context m_context = null;

    /**
     * Keeps every instance made by createScreenRecorder reachable until destroy removes it.
     */
    private static HashSet<ScreenRecorderAPI> m_instances = new HashSet<>();

    /**
     * Private, so instances come only from createScreenRecorder, which also registers them.
     */
    private ScreenRecorderAPI(long native_handle) {
        this.m_event = new ScreenRecorderEvents(native_handle);
        this.m_handler = new Handler(Looper.getMainLooper());
        this.m_context = ContextUtils.getApplicationContext();
    }

    /**
     ******************************************************************************
     * api
     ******************************************************************************
     */
    public static ScreenRecorderAPI createScreenRecorder(long native_handle) {
        ScreenRecorderAPI instance = new ScreenRecorderAPI(native_handle);
        m_instances.add(instance);
        return instance;
    }

    /**
     * Stops synchronously on the calling thread, then drops the registry reference.
     */
    public static void destroy(ScreenRecorderAPI instance) {
        if (instance != null) {
            instance.doStopCapture();
            m_instances.remove(instance);
        }
    }

    /**
     * Runs on the main looper. Missing pieces of the context end the call silently with no error
     * event, unlike failures during initialize or start.
     */
    private synchronized void doStartCapture(final ScreenRecorderContext screen_recorder_context) {
        if (this.m_screen_capturer != null) {
            return;
        }

        /**
         * context or mFilter mSurfaceTextureHelper could be null
         */
        if (screen_recorder_context == null ||
            screen_recorder_context.mediaProjectionPermissionResultData() == null ||
            screen_recorder_context.filter() == null ||
            screen_recorder_context.textureHelper() == null) {
            return;
        }

        this.m_filter = screen_recorder_context.filter();

        this.m_screen_capturer = new ScreenCapturerAndroid(
            screen_recorder_context.mediaProjectionPermissionResultData(),
            this);
        try {
            this.m_screen_capturer.initialize(screen_recorder_context.textureHelper(), this.m_context, this);

            // The capture size is the default display's full pixel size, for example 1080 by 2340
            // on such a screen, and the frame rate argument passed is 0.
            final DisplayMetrics metrics = new DisplayMetrics();
            ((WindowManager)this.m_context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);

            this.m_screen_capturer.startCapture(metrics.widthPixels, metrics.heightPixels, 0);
        }
        catch (Exception ex) {
            // A failure in initialize, the metrics lookup or start is reported through the events
            // object with the exception message.
            ex.printStackTrace();
            this.m_event.onError(ex.getMessage());
        }
    }

    /**
     * Errors from stopCapture are printed and swallowed; the field is still cleared, so the next
     * start builds a new capturer.
     */
    public synchronized void doStopCapture() {
        if (this.m_screen_capturer == null) {
            return;
        }

        try {
            this.m_screen_capturer.stopCapture();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        this.m_screen_capturer = null;
    }

    /**
     * Returns at once; the capture starts later when the posted task runs on the main looper.
     */
    public void startCapture(final ScreenRecorderContext context) {
        this.m_handler.post(new Runnable() {
            @Override
            public void run() {
                doStartCapture(context);
            }
        });
    }

    public void stopCapture() {
        this.m_handler.post(new Runnable() {
            @Override
            public void run() {
                doStopCapture();
            }
        });
    }

    /**
     ******************************************************************************
     * CapturerObserver
     ******************************************************************************
     */
    @Override
    public void onCapturerStarted(boolean b) {}

    @Override
    public void onCapturerStopped() {}

    @Override
    public void onFrameCaptured(Frame frame) {
        // Frames are still forwarded to the native side when no filter was set.
        if (this.m_filter != null) {
            this.m_filter.renderFrame(frame);
        }

        /**
         * forward captured frame to the native recorder
         */
        this.m_event.onFrameCaptured(frame);
    }

    @Override
    public void onByteBufferFrameCaptured(byte[] data, int width, int height, long timeStamp, int rotation, long timestampNs) {

    }
}
