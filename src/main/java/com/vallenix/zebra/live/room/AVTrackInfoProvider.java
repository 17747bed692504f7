package com.vallenix.zebra.live.room;

/**
 * Tells the engine about the audio and video tracks that a room shows.
 */
public interface AVTrackInfoProvider {
}
