/*
 * Connects a player to an optional VideoMonitor. When a monitor is given, the constructor
 * registers video, state and error listeners on the player, each holding this adapter. Message and
 * timestamp callbacks are forwarded to the monitor. Without a monitor no listeners are added and
 * the callbacks do nothing. WhenMappings translates player State values into numbered switch
 * cases.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.vallenix.android.zebraenglish.zebramonitorapi.video.VideoMonitor;
import com.vallenix.android.zenglish.mediaplayer.ylplayer.ZBYLPlayer;
import com.zebra.service.mediaplayer.core.state.State;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ZBPlayerVideoMonitorAdapter implements MessageCallback {
    @NotNull
    public final ZBYLPlayer player;
    @Nullable
    public final VideoMonitor videoMonitor;
    
    public ZBPlayerVideoMonitorAdapter(@NotNull final ZBYLPlayer player, @Nullable final VideoMonitor videoMonitor) {
        Intrinsics.checkNotNullParameter(player, "player");
        this.player = player;
        this.videoMonitor = videoMonitor;
        // Listeners are attached only when a monitor exists, so a null monitor leaves the player
        // without these listeners.
        if (videoMonitor != null) {
            player.addCommonVideoListener(new PlayerEventObserver(this));
            player.addStateListener(new MediaStateObserver(this));
            player.addErrorListener(new VideoMonitorErrorCallback(this));
        }
    }
    
    @Override
    public void onMessage(@NotNull final String s) {
        final VideoMonitor videoMonitor = this.videoMonitor;
        // The monitor is read into a local and null-checked, so a null monitor makes the forward a
        // no-op.
        if (videoMonitor != null) {
            videoMonitor.onMessage(s);
        }
    }
    
    @Override
    public void onTimestamp(final long n) {
        final VideoMonitor videoMonitor = this.videoMonitor;
        if (videoMonitor != null) {
            videoMonitor.onTimestamp(n);
        }
    }

    /**
     * Maps State ordinals to 1 for BUFFERING, 2 for PAUSE, 3 for PLAYING and 4 for STOPPED; every
     * other state stays 0.
     */
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            int[] mapping = new int[State.values().length];
            try {
                mapping[State.BUFFERING.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[State.PAUSE.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[State.PLAYING.ordinal()] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[State.STOPPED.ordinal()] = 4;
            } catch (NoSuchFieldError e) {}
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
