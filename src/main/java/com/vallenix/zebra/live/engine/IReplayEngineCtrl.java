package com.vallenix.zebra.live.engine;

/**
 * What the room modules drive of the replay engine: the recorded members' video and audio.
 */
public interface IReplayEngineCtrl extends IVideoCtrl {
    void audioStartReceive(int userId);

    void audioStopReceive(int userId);

    int getSpeechOutputLevel(int userId);
}
