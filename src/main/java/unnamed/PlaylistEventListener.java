package unnamed;

import com.vallenix.android.zebraenglish.audioplayer.util.AudioPlayHelper;

/**
 * Hears the end of each track of an audio list player and moves the list on.
 */
public final class PlaylistEventListener implements AudioPlayHelper.PlaybackCallback {
    public final AudioListPlayer player;

    public PlaylistEventListener(AudioListPlayer player) {
        this.player = player;
    }

    @Override
    public void onPrepared(int duration) {
    }

    @Override
    public void onComplete() {
        player.scheduleNext();
    }
}
