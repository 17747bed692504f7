/*
 * Declares the player contract that joins the source, component and controller interfaces with
 * play-state control, looping, lifecycle binding, a state flow, delayed tasks, state observers,
 * and release or reset. Builder creates IZBCommonPlayer instances once options and display
 * settings are set. PlayerUtils holds a static helper that drives a player through setPlayState.
 */
package com.zebra.service.mediaplayer.zbplayer;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.vallenix.android.zebraenglish.zebramonitorapi.video.VideoMonitor;
import com.zebra.service.mediaplayer.compatibility.IZBCommonPlayer;
import com.vallenix.engine.playerv2.DisplayConfig;
import com.vallenix.engine.playerv2.YLPlayerOptions;
import com.zebra.service.mediaplayer.core.state.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableSharedFlow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.PlayerSource;
import unnamed.PlayerComponent;
import unnamed.PlayerController;
import unnamed.PlayerError;
import unnamed.Tickable;

public interface ZBPlayerApi extends PlayerSource, PlayerComponent, PlayerController {
    /**
     * State is an int code plus an optional flag; PlayerUtils passes 0 with true to prepare and
     * start.
     */
    void setPlayState(int state, @Nullable Boolean flag);

    void setLooping(boolean looping);

    void bindLifecycle(@Nullable LifecycleOwner lifecycleOwner);

    @NotNull
    MutableSharedFlow getStateFlow();

    @NotNull
    Tickable postDelayed(long delayMillis, @NotNull Function1<? super Long, Unit> taskBlock);

    void release();

    void removeStateObserver(@Nullable Observer<State> observer);

    void reset();

    void setVideoMonitor(@Nullable VideoMonitor videoMonitor);

    void addStateObserver(@Nullable Observer<State> observer);

    /**
     * Default alias for addStateObserver, so implementers only have to supply that method.
     */
    default void addStateListener(@Nullable Observer<State> observer) {
        addStateObserver(observer);
    }

    public interface PlayerListener {
        void onBufferingChanged(boolean isBuffering);

        void onError(@NotNull PlayerError error);

        void onPlayingChanged(boolean isPlaying);
    }

    /**
     * Builds a YL player; options and display settings apply to the players it builds.
     */
    interface Builder extends IZBCommonPlayer.PlayerHost {
        void setOptions(@Nullable YLPlayerOptions options);

        void setDisplayConfig(@Nullable DisplayConfig config);

        @NotNull
        IZBCommonPlayer build(@NotNull Context context);
    }

    /**
     * Declared inside an interface, so it is implicitly public and static and needs no player
     * instance to reach.
     */
    public final class PlayerUtils {
        /** Prepares the player's source and starts it (setPlayState(0, true) is prepareAndStart). */
        public static void prepareAndStart(IZBCommonPlayer player) {
            player.setPlayState(0, true);
        }
    }
}
