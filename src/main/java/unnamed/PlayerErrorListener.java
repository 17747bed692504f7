package unnamed;

import com.vallenix.android.zenglish.mediaplayer.ylplayer.YLPlayerException;
import com.google.android.exoplayer2.ExoPlaybackException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Takes the errors of the Exo and YL players, with the url that was playing.
 */
public interface PlayerErrorListener {
    void onPlayerError(@NotNull String url, @Nullable ExoPlaybackException exception);

    void onYlPlayerError(@NotNull String url, @Nullable YLPlayerException exception);
}
