/*
 * Reports player errors in two ways: a log line under the controller's log tag, then an event
 * named "Player/Error" that carries the reason code and the exception text.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.zebra.video.player.VideoLogger;
import com.zebra.video.player.VideoLogger.LogEvent;
import com.zebra.video.player.videoview.PlayControllerWithFeaturesImpl;

import org.jetbrains.annotations.NotNull;

public final class PlayErrorListener implements ErrorCallback {
    public final PlayControllerWithFeaturesImpl videoView;

    @Override
    public final void onError(int i, @NotNull Exception exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        VideoLogger.log(this.videoView.getLogTag(), "onPlayError: reason=" + i + " exception=" + exception);
        LogEvent event = VideoLogger.event().extra(String.valueOf(i), "reason");
        // String.valueOf renders the exception through its toString, so the class name and message
        // are sent, not the stack trace.
        event.extra(String.valueOf(exception), "exception");
        event.send("Player/Error");
    }

    public PlayErrorListener(PlayControllerWithFeaturesImpl zebraVideoPlayControllerImpl) {
        this.videoView = zebraVideoPlayControllerImpl;
    }
}
