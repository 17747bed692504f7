package com.vallenix.engine.sdk.api;

/**
 * Stand-in for the native live engine's camera events (see LivePlayEngine): the stand-in has no
 * camera, so nothing calls these.
 */
public interface CameraEventsHandler {
    void onCameraOpening(String cameraName);

    void onCameraError(String errorDescription);
}
