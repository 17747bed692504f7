// Stand-in for the native media engine's hand position (native engine, not served): the hand's box
// in the camera frame.
package com.vallenix.engine.sdk.api;

public class HandPosition {
    public float left;
    public float top;
    public float right;
    public float bottom;

    public HandPosition(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
