package com.vallenix.zebra.live.engine;

/**
 * Audio of the room's members through the engine: receiving a member's audio and the speech levels.
 */
public interface IMicCtrl {
    void audioStartReceive(int userId);

    void audioStopReceive(int userId);

    /**
     * The local student's speech level.
     */
    int getSpeechInputLevel();

    /**
     * A member's speech level as it is played.
     */
    int getSpeechOutputLevel(int userId);
}
