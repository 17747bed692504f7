package com.vallenix.zebra.live.engine;

/**
 * The replay's media as the replay engine reports it once loaded.
 */
public class MediaInfo {
    public final long durationInMs;

    public MediaInfo(long durationInMs) {
        this.durationInMs = durationInMs;
    }
}
