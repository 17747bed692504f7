/*
 * MusicExoPlayer variant that reports a fixed 10 ms tick interval to TickingPlayer callers and
 * names itself with its own constant user agent string.
 */
package unnamed;

import com.vallenix.android.zebraenglish.audioplayer.util.MusicExoPlayer;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class ReadPoemExoPlayer extends MusicExoPlayer implements TickingPlayer {
    public final long tickIntervalMs;

    public ReadPoemExoPlayer() {
        tickIntervalMs = 10L;
        // allocated but never stored or used
        new ArrayList<>();
    }

    @Override
    public final long getTickIntervalMs() {
        return this.tickIntervalMs;
    }

    @Override
    @NotNull
    public final String getUserAgent() {
        return "zebra_read_poem_exo_player";
    }
}
