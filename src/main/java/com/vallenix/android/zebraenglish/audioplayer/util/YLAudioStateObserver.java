/*
 * Handles end, ready, playing and timeout states for entries in YLAudioPlayerUtilsNew.audioInfos.
 * An ending state logs, calls onEnd when allowed, releases the player, removes the entry and
 * clears the handler. Ready and playing clear the handler, which cancels a pending timeout.
 * Ordinal 1 posts timeoutTask after bufferingTimeout milliseconds when that value is positive.
 */
package com.vallenix.android.zebraenglish.audioplayer.util;

import android.os.Handler;

import androidx.lifecycle.Observer;

import com.zebra.service.mediaplayer.core.state.State;
import com.zebra.service.mediaplayer.zbplayer.ZBPlayerApi;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function2;

import com.vallenix.android.zenglish.mediaplayer.ylplayer.ZBYLPlayer;

import unnamed.TimeoutTask;

/**
 * Reacts to state changes of a player started by YLAudioPlayerUtilsNew.
 */
public final class YLAudioStateObserver implements Observer<State> {
    public final String audioId;

    public final String resourcePath;

    public final boolean alwaysNotifyEnd;

    public final Function2 onEnd;

    public final Handler handler;

    public final ZBYLPlayer player;

    public final long bufferingTimeout;

    public final TimeoutTask timeoutTask;

    public YLAudioStateObserver(String audioId, String resourcePath, boolean alwaysNotifyEnd, Function2 onEnd, Handler handler, ZBYLPlayer player, long bufferingTimeout, TimeoutTask timeoutTask) {
        this.audioId = audioId;
        this.resourcePath = resourcePath;
        this.alwaysNotifyEnd = alwaysNotifyEnd;
        this.onEnd = onEnd;
        this.handler = handler;
        this.player = player;
        this.bufferingTimeout = bufferingTimeout;
        this.timeoutTask = timeoutTask;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(State state) {
        Function2 function2 = this.onEnd;
        Handler handler = this.handler;
        TimeoutTask timeoutTask = this.timeoutTask;
        YLAudioPlayerUtilsNew yLAudioPlayerUtilsNew = YLAudioPlayerUtilsNew.INSTANCE;
        // The switch uses ordinals rather than enum constants, so reordering State would change
        // which branch each state takes.
        switch (state.ordinal()) {
            case 0:
            case 3: {
                // playback ended: notify, release the player and forget the audio
                LinkedHashMap<String, YLAudioPlayerUtilsNew.AudioInfo> linkedHashMap = YLAudioPlayerUtilsNew.audioInfos;
                String str = this.audioId;
                YLAudioPlayerUtilsNew.AudioInfo audioInfo = linkedHashMap.get(str);
                ZBPlayerApi player = audioInfo != null ? audioInfo.getPlayer() : null;
                // STOPPED with an entry logs the resource path and tag. Any other ending state, or
                // a missing entry, logs the state and tag instead. No position is reported in
                // either case.
                if (audioInfo != null && state == State.STOPPED) {
                    YLAudioPlayerUtilsNew.getLogger().info("State.STOPPED: audioId = " + str + ", ResourcePath = " + this.resourcePath + ", CallbackKey = " + audioInfo.getTag());
                } else {
                    YLAudioPlayerUtilsNew.getLogger().info("State." + state + ": audioId = " + str + ", AudioInfo tag = " + (audioInfo != null ? audioInfo.getTag() : null));
                }
                // onEnd needs a tag of length above zero and either alwaysNotifyEnd or STOPPED.
                // With alwaysNotifyEnd true it fires on both ending states; with false, only on
                // STOPPED.
                if (audioInfo != null && audioInfo.getTag() != null && audioInfo.getTag().length() > 0 && (this.alwaysNotifyEnd || state == State.STOPPED)) {
                    YLAudioPlayerUtilsNew.getLogger().info("Invoke onEnd: CallbackKey = " + audioInfo.getTag() + ", AudioId = " + audioInfo.getAudioId());
                    function2.invoke(audioInfo.getTag(), audioInfo.getAudioId());
                }
                // The player comes from the map entry, not from the player field, so nothing is
                // released when the entry is missing.
                if (player != null) {
                    player.release();
                }
                // Keyed by the entry's own id; with no entry, the null key is removed.
                YLAudioPlayerUtilsNew.audioInfos.remove(audioInfo != null ? audioInfo.getAudioId() : null);
                // Runs after the release, so a posted timeoutTask is cancelled before it can fire
                // for this finished playback.
                handler.removeCallbacksAndMessages(null);
                YLAudioPlayerUtilsNew.getLogger().info(this.resourcePath + " player is release");
                return;
            }
            case 2:
                YLAudioPlayerUtilsNew.getLogger().info(this.resourcePath + " player is ready");
                handler.removeCallbacksAndMessages(null);
                return;
            case 4:
                YLAudioPlayerUtilsNew.getLogger().info(this.resourcePath + " player is playing");
                handler.removeCallbacksAndMessages(null);
                return;
            case 1:
                long j = this.bufferingTimeout;
                // A bufferingTimeout of 0 or below posts nothing. With 4000, timeoutTask runs
                // after 4 s unless a ready, playing or ending update clears the handler first.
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
