// Stand-in for the native media engine's face detection callback (native engine, not served).
// No caller in the build reads a member of it yet.
package com.vallenix.engine.sdk.api;

public interface FaceDetectCallback {
}
