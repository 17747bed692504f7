package com.vallenix.zebra.live.engine;

/**
 * Makes the engine controller of a kind of room; a room's module holder names it with
 * {@code @LiveController}.
 */
public interface ControllerBuilder {
    BaseLiveController create();
}
