package unnamed;

import com.vallenix.android.zebraenglish.videoplayer.video.ExoPlayerView;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

/**
 * Load error policy whose minimum retry count is taken from the player view.
 */
public final class ExoRetryPolicy extends DefaultLoadErrorHandlingPolicy {

    public final ExoPlayerView playerView;

    public ExoRetryPolicy(ExoPlayerView exoPlayerView) {
        this.playerView = exoPlayerView;
    }

    /**
     * Ignores the data type argument. retryCount is read on every call, so changes to the view
     * apply to later loads.
     */
    public final int getMinimumLoadableRetryCount(int i) {
        return this.playerView.retryCount;
    }
}
