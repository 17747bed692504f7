/*
 * LiveData observer that feeds each player State to a YLVideoAnimationView: it logs the int state
 * under the VideoPlayInternal tag, passes it to applyPlaybackState, then shows the last-frame
 * image view only for state 4.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.Observer;

import com.vallenix.android.chinese.episode.view.YLVideoAnimationView;
import com.zebra.lib.log.tags.CommonBizTag;
import com.zebra.service.mediaplayer.core.state.State;

public final class PlaybackStateObserver implements Observer {
    public final YLVideoAnimationView animationView;

    public PlaybackStateObserver(final YLVideoAnimationView animationView) {
        this.animationView = animationView;
    }

    @Override
    public final void onChanged(final Object value) {
        // A value of any other type throws ClassCastException here.
        final State state = (State) value;
        NullChecks.checkNotNullParameter(state, "value");
        final int playbackState = state.getIntState();
        final LogTag commonTag = CommonBizTag.VideoPlayInternal;
        NullChecks.checkNotNullParameter(commonTag, "commonTag");
        final TreeLogger.LogTree tree = TreeLogger.tree;
        tree.tag(commonTag.getTag());
        tree.logInfo("YLVideoAnimationView onPlayerStateChanged playbackState=" + playbackState);
        final YLVideoAnimationView view = this.animationView;
        YLVideoAnimationView.applyPlaybackState(view, playbackState);
        final View lastFrameIv = view.binding.lastFrameIv;
        NullChecks.checkNotNullExpressionValue(lastFrameIv, "lastFrameIv");
        int visibility;
        // State 4 shows the last-frame view; every other state uses GONE, which also removes it
        // from layout.
        if (playbackState == 4) {
            visibility = View.VISIBLE;
        }
        else {
            visibility = View.GONE;
        }
        lastFrameIv.setVisibility(visibility);
    }
}
