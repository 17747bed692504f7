package com.vallenix.zebra.live.replay.event;

/**
 * Posted on the EventBus when a replay is paused or resumed.
 */
public class ReplayEvent {
    public final boolean isPaused;

    public ReplayEvent(boolean isPaused) {
        this.isPaused = isPaused;
    }
}
