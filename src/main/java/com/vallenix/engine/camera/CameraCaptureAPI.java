/*
 * Wraps camera capture for a native owner identified by a long handle. The constructor sorts the
 * Camera1 device names into back and front lists. Start, stop and switch requests are posted to
 * the main looper, and captured frames come back through the observer callbacks. Start and stop
 * run in synchronized methods that share the single capturer field, so a second start is ignored
 * until stop clears it. Each frame is drawn through the filter from the start context and then
 * passed to the native events object, which also receives the error messages.
 */
package com.vallenix.engine.camera;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.vallenix.engine.render.base.Frame;
import com.vallenix.engine.render.filter.BaseFilter;

import java.util.ArrayList;
import java.util.HashSet;

import org.webrtc.Camera1Enumerator;
import org.webrtc.CameraEnumerator;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.ContextUtils;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoCapturer;

public class CameraCaptureAPI
    implements VideoCapturer.CapturerObserver, CameraVideoCapturer.CameraSwitchHandler {

    /**
     * Camera1 enumerator, used both to classify device names and later to create the capturer for
     * a chosen name.
     */
    private CameraEnumerator m_enumerator = null; // camera enumerator

    private String[] m_back_devices = null; // back camera device names
    private String[] m_front_devices = null; // front camera device names

    /**
     * Bridge to the native object: it is passed to the capturer as its event handler and is used
     * for frames and error messages.
     */
    private CameraCaptureEvents m_events = null;
    /**
     * Main-looper handler on which start, stop and switch requests run in the order they were
     * posted.
     */
    private Handler m_handler = null;

    /**
     * Set by doStartCapture and cleared by doStopCapture; while it is non-null, further starts are
     * ignored.
     */
    private CameraVideoCapturer m_video_capture = null;
    private BaseFilter m_base_filter = null;
    private Context m_context = ContextUtils.getApplicationContext();

    /**
     * Keeps every instance made by createCameraCapture reachable until destroy removes it.
     */
    private static HashSet<CameraCaptureAPI> m_instances = new HashSet<>();

    public CameraCaptureAPI(long nativeObject) {
        this.m_events = new CameraCaptureEvents(nativeObject);

        // enum camera devices
        this.m_enumerator = new Camera1Enumerator();
        final String[] device_names = m_enumerator.getDeviceNames();

        ArrayList<String> back_devices = new ArrayList<>();
        ArrayList<String> front_devices = new ArrayList<>();

        for (final String device_name : device_names) {
            if (m_enumerator.isFrontFacing(device_name)) {
                front_devices.add(device_name);
            }
            if (m_enumerator.isBackFacing(device_name)) {
                back_devices.add(device_name);
            }
        }
        // Fallback when no device reports back-facing: the first enumerated name becomes the back
        // camera. If none reports front-facing, the second name becomes the front camera. With
        // names [a, b] and no facing reported, back is [a] and front is [b]. With a single
        // front-facing device, that same name also becomes the back entry.
        if (back_devices.size() == 0 && device_names.length > 0) {
            back_devices.add(device_names[0]);
        }
        if (front_devices.size() == 0 && device_names.length > 1) {
            front_devices.add(device_names[1]);
        }

        // The lists are copied into fixed arrays, which the getters return as they are.
        this.m_back_devices = new String[back_devices.size()];
        back_devices.toArray(this.m_back_devices);

        this.m_front_devices = new String[front_devices.size()];
        front_devices.toArray(this.m_front_devices);

        this.m_handler = new Handler(Looper.getMainLooper());
    }

    /**
     * ****************************************************************************
     * api
     * ****************************************************************************
     */

    public static CameraCaptureAPI createCameraCapture(long nativeObject) {
        CameraCaptureAPI instance = new CameraCaptureAPI(nativeObject);
        m_instances.add(instance);
        return instance;
    }

    /**
     * Stops synchronously on the calling thread rather than posting, then drops the registry
     * reference.
     */
    public static void destroy(CameraCaptureAPI instance) {
        if (instance != null) {
            instance.doStopCapture();
            m_instances.remove(instance);
        }
    }

    public String[] backDevices() {
        return m_back_devices;
    }

    public String[] frontDevices() {
        return m_front_devices;
    }

    /**
     * Runs on the main looper through startCapture. A missing context, filter or texture helper,
     * or a null device name, is reported through m_events and leaves no capture running.
     */
    private synchronized void doStartCapture(final int width,
                                             final int height,
                                             final double framerate,
                                             String device_name,
                                             final CameraCaptureContext platform_context) {
        if (m_video_capture != null) {
            return;
        }

        if (platform_context == null || platform_context.filter() == null || platform_context.textureHelper() == null) {
            m_events.onCameraError("platform context is null");
            return;
        }
        // The filter is kept for onFrameCaptured, so it has to be set before the capturer starts
        // delivering frames.
        m_base_filter = platform_context.filter();
        final SurfaceTextureHelper textureHelper = platform_context.textureHelper();

        /**
         * createCapturer will return correct VideoCapturer according to
         * device_name and CameraEnumerator
         */
        if (device_name != null) {
            m_video_capture = m_enumerator.createCapturer(device_name, m_events, true);
        }

        if (m_video_capture != null) {
            // Registers this object as the observer, so captured frames arrive in onFrameCaptured.
            this.m_video_capture.initialize(textureHelper, m_context, this);
            // The frame rate is truncated, so 29.97 requests 29 fps from both the texture helper
            // and the capturer.
            int iframerate = (int)framerate;
            textureHelper.setFrameRate(iframerate);
            this.m_video_capture.startCapture(width, height, iframerate);
        }
        else {
            m_events.onCameraError("create failed: could not found available camera");
        }
    }

    /**
     * Errors from stopCapture are printed and swallowed, so the field is still cleared and a later
     * start can create a fresh capturer.
     */
    private synchronized void doStopCapture() {
        if (this.m_video_capture != null) {
            try {
                this.m_video_capture.stopCapture();
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
            this.m_video_capture = null;
        }
    }

    /**
     * Returns at once; the real start happens later on the main looper, so failures arrive through
     * the events object and not here.
     */
    public void startCapture(final int width,
                             final int height,
                             final double framerate,
                             final String device_name,
                             final CameraCaptureContext platform_context) {
        m_handler.post(new Runnable() {
            @Override
            public void run() {
                doStartCapture(width, height, framerate, device_name, platform_context);
            }
        });
    }

    public void stopCapture() {
        m_handler.post(new Runnable() {
            @Override
            public void run() {
                doStopCapture();
            }
        });
    }

    /**
     * Does nothing if no capture is running when the posted task executes; the outcome comes back
     * through onCameraSwitchDone or onCameraSwitchError.
     */
    public void switchCamera(final String device) {
        m_handler.post(new Runnable() {
            @Override
            public void run() {
                if (m_video_capture != null) {
                    m_video_capture.switchCamera(device, CameraCaptureAPI.this);
                }
            }
        });
    }
    /**
     * ****************************************************************************
     * CapturerObserver
     * ****************************************************************************
     */
    @Override
    public void onCapturerStarted(boolean success) {

    }

    @Override
    public void onCapturerStopped() {

    }

    @Override
    public void onFrameCaptured(Frame frame) {
        // The filter renders each frame before it is forwarded to the native side.
        this.m_base_filter.renderFrame(frame);
        this.m_events.onFrame(frame);
    }

    @Override
    public void onByteBufferFrameCaptured(byte[] data, int width, int height, long timeStamp, int rotation, long timestampNs) {

    }

    /**
     * ****************************************************************************
     * CameraSwitchHandler
     * ****************************************************************************
     */
    @Override
    public void onCameraSwitchDone(boolean b) {

    }

    /**
     * Switch failures are reported as camera errors carrying the capturer's message.
     */
    @Override
    public void onCameraSwitchError(String s) {
        this.m_events.onCameraError(s);
    }
}
