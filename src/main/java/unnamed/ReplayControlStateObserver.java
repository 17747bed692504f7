/*
 * LiveData observer that forwards each player state change to a replay control view, together with
 * the player that view controls.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.vallenix.zebra.live.conan.sale.intro.replay.ProductIntroReplayControlView;
import com.zebra.service.mediaplayer.core.state.State;
import com.zebra.video.player.videoview.ZebraVideoPlayController;

public final class ReplayControlStateObserver implements Observer {

    public final ZebraVideoPlayController player;
    public final ProductIntroReplayControlView view;

    public ReplayControlStateObserver(ZebraVideoPlayController zebraVideoPlayController, ProductIntroReplayControlView productIntroReplayControlView) {
        this.view = productIntroReplayControlView;
        this.player = zebraVideoPlayController;
    }

    /**
     * Called when the data is changed.
     *
     * @param it The new data
     */
    @Override
    public final void onChanged(Object it) {
        // Each value is cast to State, so the observed data must hold only State values or the
        // cast throws.
        ProductIntroReplayControlView.onPlayerStateChanged(view, player, (State) it);
    }
}
