package com.zebra.service.mediaplayer.zbplayer;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.vallenix.android.zebraenglish.zebramonitorapi.video.VideoMonitor;
import com.zebra.service.mediaplayer.compatibility.IZBCommonPlayer;
import com.zebra.service.mediaplayer.core.state.State;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableSharedFlow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.MediaSource2;
import unnamed.PlayerComponent;
import unnamed.PlayerController;
import unnamed.PlayerError;
import unnamed.Tickable;
import unnamed.Unit;

public interface ZBPlayerApi extends MediaSource2, PlayerComponent, PlayerController {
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

    public interface PlayerListener {
        void onBufferingChanged(boolean isBuffering);

        void onError(@NotNull PlayerError error);

        void onPlayingChanged(boolean isPlaying);
    }

    public final class PlayerUtils {
        public static void stopPlayer(IZBCommonPlayer player) {
            player.setPlayState(0, true);
        }
    }
}
