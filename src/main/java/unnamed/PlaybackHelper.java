/*
 * Playback support contract: creating an ExoPlayer and a PlayFailHelper for it, reporting playback
 * errors by uvId, and looking up a cached file.
 */
package unnamed;

import android.content.Context;

import com.vallenix.android.chinese.episode.view.PlayFailHelper;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.io.File;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PlaybackHelper {

    @NotNull
    SimpleExoPlayer createPlayer(@NotNull Context context);

    /**
     * Takes the player plus two Function0 callbacks, both required non-null.
     */
    @NotNull
    PlayFailHelper createPlayFailHelper(@NotNull SimpleExoPlayer player, @NotNull Function0 function0, @NotNull Function0 function04);

    void onPlaybackError(@NotNull String uvId, @Nullable ExoPlaybackException exoPlaybackException);

    /**
     * Both the uvId and the returned file may be null.
     */
    @Nullable
    File getCachedFile(@Nullable String uvId);
}
