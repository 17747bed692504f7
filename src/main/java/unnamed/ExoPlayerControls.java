/*
 * Lets a platform MediaController drive an ExoPlayer by mapping each MediaPlayerControl call onto
 * the player. Play and pause go through the play-when-ready flag. Positions are reported and
 * clamped in int milliseconds, and zero is used whenever the duration is unknown. All state lives
 * in the wrapped player.
 */
package unnamed;

import android.widget.MediaController;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;

public final class ExoPlayerControls implements MediaController.MediaPlayerControl {
    public final ExoPlayer player;

    public ExoPlayerControls(ExoPlayer player) {
        this.player = player;
    }

    @Override
    public final boolean canPause() {
        return true;
    }

    @Override
    public final boolean canSeekBackward() {
        return true;
    }

    @Override
    public final boolean canSeekForward() {
        return true;
    }

    /**
     * Always throws, so the controller must not ask for an audio session.
     */
    @Override
    public final int getAudioSessionId() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int getBufferPercentage() {
        return player.getBufferedPercentage();
    }

    /**
     * Returns 0 while the duration is C.TIME_UNSET, for example before media is prepared.
     * Otherwise the long position is narrowed to int.
     */
    @Override
    public final int getCurrentPosition() {
        ExoPlayer exoPlayer = player;
        return exoPlayer.getDuration() == C.TIME_UNSET ? 0 : (int) exoPlayer.getCurrentPosition();
    }

    @Override
    public final int getDuration() {
        ExoPlayer exoPlayer = player;
        return exoPlayer.getDuration() == C.TIME_UNSET ? 0 : (int) exoPlayer.getDuration();
    }

    /**
     * Reports playing while play-when-ready is set and the state is not ended, so a buffering
     * player still counts as playing.
     */
    @Override
    public final boolean isPlaying() {
        ExoPlayer exoPlayer = player;
        return exoPlayer.getPlayWhenReady() && exoPlayer.getPlaybackState() != Player.STATE_ENDED;
    }

    @Override
    public final void pause() {
        player.setPlayWhenReady(false);
    }

    @Override
    public final void seekTo(int i) {
        ExoPlayer exoPlayer = player;
        // Clamps the target to 0..duration. With a duration of 60000 ms, seekTo(-5) goes to 0 and
        // seekTo(90000) goes to 60000. With an unknown duration it seeks to 0.
        exoPlayer.seekTo(exoPlayer.getDuration() == C.TIME_UNSET ? 0L : Math.min(Math.max(0, i), getDuration()));
    }

    @Override
    public final void start() {
        ExoPlayer exoPlayer = player;
        exoPlayer.setPlayWhenReady(true);
        // State 4 is Player.STATE_ENDED. Rewinding a finished item lets start() replay it from the
        // beginning.
        if (exoPlayer.getPlaybackState() == 4) {
            exoPlayer.seekTo(0L);
        }
    }
}
