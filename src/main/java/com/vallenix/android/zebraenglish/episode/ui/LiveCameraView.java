/*
 * Shows a Camera preview on this SurfaceView and keeps it in step with the surface's lifecycle.
 * The view registers itself as its own holder's callback, so setCamera can come before or after
 * the surface exists. surfaceCreated starts the preview if a camera is already set, surfaceChanged
 * stops it and restarts it on the current holder, and surfaceDestroyed stops it. Camera errors are
 * caught as Throwable and passed to IntParser.e with the "LiveCameraView" tag. Only surfaceChanged
 * reports a failure, by posting PreviewFailedEvent on the default EventBus.
 */
package com.vallenix.android.zebraenglish.episode.ui;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.greenrobot.eventbus.EventBus;

import unnamed.IntParser;
import unnamed.TreeLogger;

public class LiveCameraView extends SurfaceView implements SurfaceHolder.Callback {

    /** Posted when the camera preview could not be restarted after a surface change. */
    public static final class PreviewFailedEvent {
    }

    /**
     * All three surface callbacks read this and check it for null, so the surface may appear
     * before a camera is set.
     */
    public Camera camera;
    public final SurfaceHolder holder;

    public LiveCameraView(Context context) {
        super(context);
        this.holder = getHolder();
        this.holder.addCallback(this);
    }

    public LiveCameraView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.holder = getHolder();
        this.holder.addCallback(this);
    }

    public LiveCameraView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.holder = getHolder();
        this.holder.addCallback(this);
    }

    /**
     * The camera is stored first, then it is asked for auto focus and the barcode scene mode. If
     * the parameters are rejected, the error is logged and the camera stays stored.
     */
    public void setCamera(Camera camera) {
        this.camera = camera;
        try {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFocusMode("auto");
            parameters.setSceneMode("barcode");
            camera.setParameters(parameters);
        } catch (Throwable e) {
            IntParser.e("LiveCameraView", e);
        }
    }

    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        // Nothing is restarted or reported while the holder has no surface.
        if (this.holder.getSurface() == null) {
            return;
        }
        if (this.camera != null) {
            try {
                // The preview is stopped before it is pointed at the holder again. A failure here
                // is logged and does not prevent the restart below.
                this.camera.stopPreview();
            } catch (Throwable e) {
                IntParser.e("LiveCameraView", e);
            }
        }
        SurfaceHolder surfaceHolder2 = this.holder;
        if (this.camera != null) {
            try {
                this.camera.setPreviewDisplay(surfaceHolder2);
                this.camera.startPreview();
                return;
            } catch (Throwable e) {
                IntParser.e("LiveCameraView", e);
            }
        }
        // Reached when no camera is set, or when setPreviewDisplay or startPreview threw. A
        // successful start returns above.
        EventBus.getDefault().post(new PreviewFailedEvent());
    }

    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        TreeLogger.instance.setTag("debug_on");
        TreeLogger.instance.log("surfaceCreated : ");
        if (this.camera != null) {
            try {
                this.camera.setPreviewDisplay(surfaceHolder);
                this.camera.startPreview();
            } catch (Throwable e) {
                IntParser.e("LiveCameraView", e);
            }
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        TreeLogger.instance.setTag("debug_on");
        TreeLogger.instance.log("surfaceDestroyed : ");
        if (this.camera != null) {
            try {
                this.camera.stopPreview();
            } catch (Throwable e) {
                IntParser.e("LiveCameraView", e);
            }
        }
    }
}
