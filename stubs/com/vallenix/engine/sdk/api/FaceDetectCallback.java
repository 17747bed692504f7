// Stand-in for the native media engine's face detection callback (native engine, not served): the
// engine hands it the faces it found in a camera frame.
package com.vallenix.engine.sdk.api;

public interface FaceDetectCallback {
    void onFaceDetected(FaceDetectResult[] results);
}
