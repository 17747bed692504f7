package com.vallenix.zebra.live.ui;

/**
 * What the replay's progress strip reports: a seek to a point of the strip (0 to 1) or to a
 * position in milliseconds, and a drag along it.
 */
public interface IReplayCallback {
    void onSeek(float cdvCurPointRatio);

    void onSeek(long npt);

    /**
     * downXDistanceRatio: the finger's point on the strip (0 to 1); downDistanceRatio: how far it
     * has moved since it went down, as a part of the strip's width.
     */
    void onDrag(float downXDistanceRatio, float downDistanceRatio);
}
