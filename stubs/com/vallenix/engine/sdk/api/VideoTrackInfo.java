// Stand-in for the native media engine's video track description (native engine, not served).
package com.vallenix.engine.sdk.api;

public class VideoTrackInfo {
    public final int trackId;
    public final int width;
    public final int height;
    public final int fps;
    public final int bitrate;
    public final int rotation;

    public VideoTrackInfo(int trackId, int width, int height, int fps, int bitrate, int rotation) {
        this.trackId = trackId;
        this.width = width;
        this.height = height;
        this.fps = fps;
        this.bitrate = bitrate;
        this.rotation = rotation;
    }
}
