package com.vallenix.zebra.live.data;

/**
 * The teacher's file video: its state (100 while it plays).
 */
public interface IPlayingState {

    int getState();
}
