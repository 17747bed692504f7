/*
 * Reacts to player State changes for a ZBYLPlayerAudioPlayHelper; only STOPPED has an effect: it
 * logs, clears isPlaying, and calls onComplete on the helper's listener when one is set. Every
 * other state is ignored.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.vallenix.android.zebraenglish.audioplayer.util.AudioPlayHelper;
import com.vallenix.android.zebraenglish.audioplayer.util.ZBYLPlayerAudioPlayHelper;
import com.zebra.service.mediaplayer.core.state.State;

public final class PlayerStateObserver implements Observer<State> {
    public final ZBYLPlayerAudioPlayHelper helper;

    public PlayerStateObserver(ZBYLPlayerAudioPlayHelper helper) {
        this.helper = helper;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(State state) {
        ZBYLPlayerAudioPlayHelper playHelper = this.helper;
        if (state == State.STOPPED) {
            playHelper.logger.debug("onComplete");
            playHelper.isPlaying = false;
            // The listener is read once into a local, so the null check and the call use the same
            // reference.
            AudioPlayHelper.PlaybackCallback playbackCallback = playHelper.listener;
            if (playbackCallback != null) {
                playbackCallback.onComplete();
            }
        }
    }
}
