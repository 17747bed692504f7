/*
 * Reacts to player state changes for one entry in AudioPlayerUtils.audioInfos and handles timeout
 * and cleanup. Each update is dispatched by ordinal. The ending ordinals notify onEnd when
 * allowed, release the player and drop the map entry. Ready and playing clear the handler, and
 * ordinal 1 posts timeoutTask after bufferingTimeout milliseconds. The handler also serves as the
 * timer for that timeout, so any update that clears it cancels a pending timeout.
 */
package com.vallenix.android.zebraenglish.audioplayer.util;

import android.os.Handler;

import androidx.lifecycle.Observer;

import com.zebra.service.mediaplayer.core.state.State;
import com.zebra.service.mediaplayer.exo.IZBExoPlayer;
import com.zebra.service.mediaplayer.zbplayer.ZBPlayerApi;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function2;

import unnamed.TimeoutTask;
import unnamed.ProgressCallback;

public final class AudioPlayStateObserver implements Observer<State> {
    public final String audioId;

    public final boolean alwaysNotifyEnd;

    public final Function2 onEnd;

    public final Handler handler;

    public final String resourcePath;

    public final ProgressCallback progressCallback;

    public final IZBExoPlayer player;

    public final long bufferingTimeout;

    public final TimeoutTask timeoutTask;

    public AudioPlayStateObserver(String audioId, boolean alwaysNotifyEnd, Function2 onEnd, Handler handler, String resourcePath, ProgressCallback progressCallback, IZBExoPlayer player, long bufferingTimeout, TimeoutTask timeoutTask) {
        this.audioId = audioId;
        this.alwaysNotifyEnd = alwaysNotifyEnd;
        this.onEnd = onEnd;
        this.handler = handler;
        this.resourcePath = resourcePath;
        this.progressCallback = progressCallback;
        this.player = player;
        this.bufferingTimeout = bufferingTimeout;
        this.timeoutTask = timeoutTask;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(State state) {
        Function2 function2 = this.onEnd;
        Handler handler = this.handler;
        IZBExoPlayer iZBExoPlayer = this.player;
        TimeoutTask timeoutTask = this.timeoutTask;
        AudioPlayerUtils audioPlayerUtils = AudioPlayerUtils.INSTANCE;
        // The switch uses ordinals rather than enum constants, so reordering the State enum would
        // change which branch each state takes.
        switch (state.ordinal()) {
            case 0:
            case 3: {
                // playback ended: notify, release the player and forget the audio
                LinkedHashMap<String, AudioPlayerUtils.AudioInfo> linkedHashMap = AudioPlayerUtils.audioInfos;
                String str = this.audioId;
                AudioPlayerUtils.AudioInfo audioInfo = linkedHashMap.get(str);
                ZBPlayerApi player = audioInfo != null ? audioInfo.getPlayer() : null;
                // onEnd fires only for an entry with a non-empty tag. For the ending state other
                // than STOPPED it also needs alwaysNotifyEnd. For example, tag "a" with
                // alwaysNotifyEnd false gets no onEnd on that state, yet the player is still
                // released below.
                if (audioInfo != null && audioInfo.getTag() != null && audioInfo.getTag().length() > 0 && (this.alwaysNotifyEnd || state == State.STOPPED)) {
                    function2.invoke(audioInfo.getTag(), audioInfo.getAudioId());
                }
                if (player != null) {
                    player.release();
                }
                // Removes by the id stored in the entry, not by the id used for lookup. When no
                // entry was found, this removes the null key.
                linkedHashMap.remove(audioInfo != null ? audioInfo.getAudioId() : null);
                // Drops every pending callback on this handler, including any timeout posted by
                // the ordinal 1 branch.
                handler.removeCallbacksAndMessages(null);
                AudioPlayerUtils.getLogger().info(this.resourcePath + " player is release");
                return;
            }
            case 2:
                AudioPlayerUtils.getLogger().info(this.resourcePath + " player is ready");
                ProgressCallback progressCallback = this.progressCallback;
                if (progressCallback != null) {
                    // Once the player is ready, its duration is reported through the progress
                    // callback.
                    progressCallback.onProgress(iZBExoPlayer.getDuration());
                }
                handler.removeCallbacksAndMessages(null);
                return;
            case 4:
                AudioPlayerUtils.getLogger().info(this.resourcePath + " player is playing");
                handler.removeCallbacksAndMessages(null);
                return;
            case 1:
                // A timeout of 0 or less posts nothing. With 5000, timeoutTask runs 5 s later
                // unless a ready, playing or ending update clears the handler first.
                long j = this.bufferingTimeout;
                if (j > 0) {
                    handler.postDelayed(timeoutTask, j);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
