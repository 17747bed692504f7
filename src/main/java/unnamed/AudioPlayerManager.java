/*
 * Owns a set of audio players for locally cached sound files, each addressed by the numeric id
 * that prepare returns. prepare builds a player from the cache's local file and attaches prepared,
 * error and completed listeners that carry the id back to this manager. It then starts preparation
 * and registers the player in the id map. playAudio, pause, delete and setPlayRate act on players
 * looked up by id, and releaseAllPlayers destroys them all. The map is synchronized, and loops run
 * over copies of its values.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallenix.engine.playerv2.YLPlayer;
import com.vallenix.engine.playerv2.YLPlayerDataSource;
import com.vallenix.engine.playerv2.YLPlayerOptions;
import com.zebra.android.ai.oral.AiOralResourceCache;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class AudioPlayerManager implements BizLoggable {
    /**
     * Rate given to each new player in prepare and pushed to current players by setPlayRate; the
     * constructor starts it at 1.0.
     */
    public float playRate;

    /** Hears each player's prepared, completed and error events, by player id. */
    @Nullable
    public PlayerCallback listener = null;

    /** The context that new players are made with; the application context when unset. */
    @Nullable
    public Function0<? extends Context> focusHandler = null;

    /**
     * Keyed by player id, which is the handle returned from prepareAudio. Iterating the
     * synchronized map needs a snapshot, hence the copies below.
     */
    @NotNull
    public final Map<Long, YLPlayer> players = Collections.synchronizedMap(new HashMap());

    @NotNull
    public final AudioPlayerBizTag bizTag = new AudioPlayerBizTag();

    public AudioPlayerManager() {
        this.playRate = 1.0f;
    }

    @Override // unnamed.BizLoggable
    @NotNull
    public BizTag getBizTag() {
        return this.bizTag;
    }

    @NotNull
    public final TreeLogger.LogTree getLogger() {
        return BizLoggable.logger(this);
    }

    @Nullable
    public final Long prepare(@Nullable String str) {
        BizLoggable.logger(this).info("prepareAudio url: " + str);
        File file = AiOralResourceCache.INSTANCE.localFile(str);
        Long playerId;
        if (file != null && file.exists()) {
            Function0<? extends Context> contextProvider = this.focusHandler;
            YLPlayer yLPlayer = new YLPlayer(contextProvider != null ? contextProvider.invoke() : AppContextUtils.getAppContext(), true);
            long id = yLPlayer.getId();
            BizLoggable.logger(this).info("createPlayer id: " + id);
            YLPlayerOptions options = new YLPlayerOptions();
            options.useAudioEngine = true;
            yLPlayer.setOptions(options);
            yLPlayer.setPlayRate(this.playRate);
            // Options, rate and listeners are set before the data source and prepare(). Each
            // listener is bound to this manager and the id, so its callback can name the player it
            // came from.
            yLPlayer.setOnPreparedListener(new PlayerPreparedListener(this, id));
            yLPlayer.setOnErrorListener(new AudioPlayerErrorListener(this, id));
            yLPlayer.setOnCompletedListener(new PlayerCompletedListener(this, id));
            YLPlayerDataSource yLPlayerDataSource = new YLPlayerDataSource();
            yLPlayerDataSource.path = file.getAbsolutePath();
            yLPlayer.setDataSource(yLPlayerDataSource, false);
            yLPlayer.prepare();
            // The player enters the map only after prepare() has been called, under the same getId
            // value bound into the listeners.
            this.players.put(Long.valueOf(yLPlayer.getId()), yLPlayer);
            playerId = Long.valueOf(yLPlayer.getId());
        } else {
            BizLoggable.logger(this).error("Sound file not found: " + (file != null ? file.getAbsolutePath() : null));
            playerId = null;
        }
        return playerId;
    }

    public final void setPlayRate(float f) {
        BizLoggable.logger(this).info("speed: " + f);
        this.playRate = f;
        // Existing players get the rate here; later ones take it from playRate in prepare.
        for (YLPlayer yLPlayer : new ArrayList<>(this.players.values())) {
            yLPlayer.setPlayRate(f);
        }
    }

    public final boolean hasPlayer(long j) {
        return this.players.containsKey(Long.valueOf(j));
    }

    public final boolean playAudio(long j) {
        BizLoggable.logger(this).info("playAudio playerId: " + j);
        // containsKey and get are separate synchronized calls, so a delete in between can make get
        // return null. The method still returns true whenever the id was present at the check.
        if (this.players.keySet().contains(Long.valueOf(j))) {
            YLPlayer yLPlayer = this.players.get(Long.valueOf(j));
            if (yLPlayer != null) {
                yLPlayer.play();
            }
            return true;
        }
        BizLoggable.logger(this).warn("playerId not found in playerIdList");
        return false;
    }

    public final void pause(long j) {
        BizLoggable.logger(this).info("pause playerId: " + j);
        YLPlayer yLPlayer = this.players.get(Long.valueOf(j));
        // An unknown id, for example one already deleted, only logs a warning.
        if (yLPlayer == null) {
            BizLoggable.logger(this).warn("playerId not found");
        } else {
            yLPlayer.pause();
        }
    }

    public final void delete(long j) {
        BizLoggable.logger(this).info("deleteAudio playerId: " + j);
        // The id leaves the map before destroy runs; an unknown id does nothing.
        YLPlayer remove = this.players.remove(Long.valueOf(j));
        if (remove != null) {
            remove.destroy();
        }
    }

    public final void releaseAllPlayers() {
        BizLoggable.logger(this).info("deleteAllAudio");
        // Destroys a snapshot of the current players and then empties the map; prepare can still
        // add new players afterwards.
        for (YLPlayer yLPlayer : new ArrayList<>(this.players.values())) {
            yLPlayer.destroy();
        }
        this.players.clear();
    }
}
