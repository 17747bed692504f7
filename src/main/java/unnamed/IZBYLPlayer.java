package unnamed;

import com.vallenix.engine.playerv2.YLPlayerInterface;
import com.zebra.service.mediaplayer.compatibility.IZBCommonPlayer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A player on the YL engine: the common player, plus its source by url, segments of a source and
 * callbacks once prepared.
 */
public interface IZBYLPlayer extends IZBCommonPlayer {
    /**
     * Sets the source to play from a url.
     */
    void setDataSource(@NotNull String url);

    @NotNull
    PlayerSource getSource();

    /**
     * Runs the callback once the player is prepared, at once if it is already.
     */
    void addCompletionCallback(@NotNull Function0<Unit> callback);

    void removeCompletionCallback(@NotNull Function0<Unit> callback);

    void addErrorListener(@Nullable ErrorCallback listener);

    void setMute(boolean muted);

    void setRepeat(boolean repeat);

    void setFastMode(boolean fastMode);

    /**
     * Marks playback as ended, so the next buffering end reports READY.
     */
    void setEnded();

    /**
     * Path prefixes of the CDN groups that serve the segments.
     */
    void setSegmentPaths(@Nullable List<List<String>> paths);
}
