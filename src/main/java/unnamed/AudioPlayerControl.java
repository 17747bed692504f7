package unnamed;

import com.vallenix.android.zebraenglish.audioplayer.util.MediaPlayerListener;

/**
 * What a bound audio service offers its clients: play a url, pause, resume, reset, loop, and read
 * the progress.
 */
public interface AudioPlayerControl {
    void setLooping(boolean looping);

    void play(String url);

    void pause();

    void reset();

    void resume();

    void setPlaybackListener(MediaPlayerListener listener);

    long getDuration();

    long getCurrentPosition();
}
