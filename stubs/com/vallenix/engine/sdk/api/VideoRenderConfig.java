package com.vallenix.engine.sdk.api;

/**
 * Stand-in for the native live engine's renderer settings (see LivePlayEngine): the renderer's shape.
 */
public class VideoRenderConfig {
    public final boolean rectangle;

    private VideoRenderConfig(boolean rectangle) {
        this.rectangle = rectangle;
    }

    public static class Build {
        public VideoRenderConfig createRectangleRenderer() {
            return new VideoRenderConfig(true);
        }
    }
}
