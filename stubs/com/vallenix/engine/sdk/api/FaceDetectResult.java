// Stand-in for the native media engine's face detection result (native engine, not served): the
// faces found in one camera frame.
package com.vallenix.engine.sdk.api;

public class FaceDetectResult {
    public FaceInfo[] faceInfos;

    /** One face found in the frame. */
    public static class FaceInfo {
    }
}
