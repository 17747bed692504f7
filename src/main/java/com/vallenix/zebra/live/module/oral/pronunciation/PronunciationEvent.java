/*
 * Event object carrying one flag that tells whether pronunciation is active.
 */
package com.vallenix.zebra.live.module.oral.pronunciation;

public class PronunciationEvent {
    public boolean isPronunciation = false;

    public PronunciationEvent(boolean isPron) {
        isPronunciation = isPron;
    }
}
