/*
 * Handles player state changes for one entry in YLAudioPlayerUtils.audioInfos and adds a final
 * position report to the end handling. On an ending state it logs and, for STOPPED, sends the
 * current position through onProgress. It then calls onEnd when allowed, releases the player, and
 * removes the audio from both audioInfos and playingAudios. Ready and playing clear the handler,
 * which cancels a pending timeout. Ordinal 1 posts timeoutTask after bufferingTimeout milliseconds
 * when that value is positive.
 */
package com.vallenix.android.zebraenglish.audioplayer.util;

import android.os.Handler;

import androidx.lifecycle.Observer;

import com.zebra.service.mediaplayer.core.state.State;
import com.zebra.service.mediaplayer.zbplayer.ZBPlayerApi;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import com.vallenix.android.zenglish.mediaplayer.ylplayer.ZBYLPlayer;
import unnamed.TimeoutTask;

public final class YLAudioProgressStateObserver implements Observer<State> {
    public final String audioId;

    public final String resourcePath;

    public final Function3 onProgress;

    public final boolean alwaysNotifyEnd;

    public final Function2 onEnd;

    public final Handler handler;

    public final ZBYLPlayer player;

    public final long bufferingTimeout;

    public final TimeoutTask timeoutTask;

    public YLAudioProgressStateObserver(String audioId, String resourcePath, Function3 onProgress, boolean alwaysNotifyEnd, Function2 onEnd, Handler handler,
            ZBYLPlayer player, long bufferingTimeout, TimeoutTask timeoutTask) {
        this.audioId = audioId;
        this.resourcePath = resourcePath;
        this.onProgress = onProgress;
        this.alwaysNotifyEnd = alwaysNotifyEnd;
        this.onEnd = onEnd;
        this.handler = handler;
        this.player = player;
        this.bufferingTimeout = bufferingTimeout;
        this.timeoutTask = timeoutTask;
    }

    @Override
    public final void onChanged(State value) {
        State state = value;
        Function3 onProgress = this.onProgress;
        Function2 onEnd = this.onEnd;
        Handler handler = this.handler;
        TimeoutTask timeoutTask = this.timeoutTask;
        YLAudioPlayerUtils yLAudioPlayerUtils = YLAudioPlayerUtils.INSTANCE;
        // The switch uses ordinals rather than enum constants, so reordering State would change
        // which branch each state reaches.
        switch (state.ordinal()) {
            case 0:
            case 3: {
                // playback ended: report the position, notify, release the player and forget the audio
                LinkedHashMap<String, YLAudioPlayerUtils.AudioInfo> linkedHashMap = YLAudioPlayerUtils.audioInfos;
                String audioId = this.audioId;
                YLAudioPlayerUtils.AudioInfo audioInfo = linkedHashMap.get(audioId);
                ZBPlayerApi player = audioInfo != null ? audioInfo.getPlayer() : null;
                // The position is read here, before the release() further down, and passed along
                // with the tag and the entry's own audio id. Other ending states, or a missing
                // entry, only log.
                if (audioInfo != null && state == State.STOPPED) {
                    YLAudioPlayerUtils.getLogger().info("State.STOPPED: audioId = " + audioId + ", ResourcePath = " + this.resourcePath + ", CallbackKey = " + audioInfo.getTag());
                    onProgress.invoke(audioInfo.getPlayer().getCurrentPosition(), audioInfo.getTag(), audioInfo.getAudioId());
                } else {
                    YLAudioPlayerUtils.getLogger().info("State." + state + ": audioId = " + audioId + ", AudioInfo tag = " + (audioInfo != null ? audioInfo.getTag() : null));
                }
                // Needs a non-empty tag plus either alwaysNotifyEnd or STOPPED. So STOPPED with
                // tag "t" reports the position and then calls onEnd, while the other ending state
                // with alwaysNotifyEnd false skips onEnd.
                if (audioInfo != null && audioInfo.getTag() != null && audioInfo.getTag().length() > 0 && (this.alwaysNotifyEnd || state == State.STOPPED)) {
                    YLAudioPlayerUtils.getLogger().info("Invoke onEnd: CallbackKey = " + audioInfo.getTag() + ", AudioId = " + audioInfo.getAudioId());
                    onEnd.invoke(audioInfo.getTag(), audioInfo.getAudioId());
                }
                if (player != null) {
                    player.release();
                }
                // audioInfos is cleared by the entry's own id, or by null when there is no entry.
                // playingAudios is cleared by this.audioId even when no entry was found.
                YLAudioPlayerUtils.audioInfos.remove(audioInfo != null ? audioInfo.getAudioId() : null);
                YLAudioPlayerUtils.playingAudios.remove(audioId);
                // Clears every pending message on the handler, so a posted timeout cannot fire
                // after this release.
                handler.removeCallbacksAndMessages(null);
                YLAudioPlayerUtils.getLogger().info(this.resourcePath + " player is release");
                return;
            }
            case 2:
                YLAudioPlayerUtils.getLogger().info(this.resourcePath + " player is ready");
                handler.removeCallbacksAndMessages(null);
                return;
            case 4:
                YLAudioPlayerUtils.getLogger().info(this.resourcePath + " player is playing");
                handler.removeCallbacksAndMessages(null);
                return;
            case 1:
                long bufferingTimeout = this.bufferingTimeout;
                // Zero or negative disables the timeout. With 3000, timeoutTask runs in 3 s unless
                // a later update clears the handler first.
                if (bufferingTimeout > 0) {
                    handler.postDelayed(timeoutTask, bufferingTimeout);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
