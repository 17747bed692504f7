package com.vallenix.zebra.live.engine;

/**
 * Mic control of the engine; the rooms reach the mic through user data (apply, approve, cancel).
 */
public interface IMicCtrl {
}
