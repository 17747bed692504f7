/*
 * Audio player contract in which prepareAudio returns a nullable id that the per-id play, pause
 * and delete calls then take. Speed, global pause, resume and release act on the player as a
 * whole.
 */
package com.vallenix.zebra.live.engine.usecase;

import org.jetbrains.annotations.Nullable;

public interface IMediaPlayerUseCase {
    void setSpeed(float speed);
    float getSpeed();
    /**
     * A null result means no id was produced, so per-id calls must not follow it.
     */
    @Nullable Long prepareAudio(@Nullable String path);
    boolean playAudio(long id);
    void pause();
    void pause(long id);
    void resume();
    void deleteAudio(long id);
    void deleteAllAudio();
    void release();
    @Nullable IMediaPlayerCallback getMediaPlayerCallback();
    void setMediaPlayerCallback(@Nullable IMediaPlayerCallback callback);
}
