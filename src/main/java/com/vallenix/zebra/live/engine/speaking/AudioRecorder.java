package com.vallenix.zebra.live.engine.speaking;

/**
 * Recording of the student's speech through the engine.
 */
public interface AudioRecorder {
}
