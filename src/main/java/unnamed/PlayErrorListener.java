package unnamed;

import com.zebra.video.player.VideoLogger;
import com.zebra.video.player.videoview.ZebraVideoPlayControllerImpl;

import org.jetbrains.annotations.NotNull;

public final class PlayErrorListener implements ErrorCallback {
    public final ZebraVideoPlayControllerImpl videoView;

    /**
     * Each error is reported twice: as a log line under the controller's tag, and as a
     * Player/Error event carrying the reason code and exception text.
     */
    @Override
    public final void onError(int i, @NotNull Exception exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        VideoLogger.log(this.videoView.logTag, "onPlayError: reason=" + i + " exception=" + exception);
        LogEvent event = VideoLogger.event().extra(String.valueOf(i), "reason");
        event.extra(String.valueOf(exception), "exception");
        event.send("Player/Error");
    }

    public PlayErrorListener(ZebraVideoPlayControllerImpl zebraVideoPlayControllerImpl) {
        this.videoView = zebraVideoPlayControllerImpl;
    }
}
