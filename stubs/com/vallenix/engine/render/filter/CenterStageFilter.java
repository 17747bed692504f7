// Stand-in for the native media engine's center-stage camera filter (native engine, not served):
// only its config type, which the engines take (the mode, the face's size and offset in the frame,
// the tracking speed); the stand-in engines render nothing.
package com.vallenix.engine.render.filter;

public class CenterStageFilter {

    /** FOLLOW tracks the face; FIX keeps the frame where the face was. */
    public enum CenterStageMode { FOLLOW, FIX }

    public static class CenterStageConfig {
        public CenterStageMode mode;
        public float faceSize;
        public float offsetX;
        public float offsetY;
        public float speed;
    }
}
