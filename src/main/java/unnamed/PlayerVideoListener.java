/*
 * Forwards ExoPlayer video events to every CommonOnVideoListener registered on the wrapped
 * ZBExoPlayer.
 */
package unnamed;

import com.vallenix.android.zenglish.mediaplayer.exo.ZBExoPlayer;
import com.google.android.exoplayer2.video.VideoListener;
import com.zebra.service.mediaplayer.compatibility.CommonOnVideoListener;

import java.util.Iterator;

public final class PlayerVideoListener implements VideoListener {

    public final ZBExoPlayer player;

    @Override // com.google.android.exoplayer2.video.VideoListener
    public final void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        // The player's list is iterated on each event, so listeners added later receive later
        // events.
        Iterator<CommonOnVideoListener> it = this.player.videoListeners.iterator();
        while (it.hasNext()) {
            // Argument order changes on the way through: the pixel ratio comes first, then width
            // and height, and unappliedRotationDegrees is dropped.
            it.next().onVideoSizeChanged(pixelWidthHeightRatio, width, height);
        }
    }

    @Override // com.google.android.exoplayer2.video.VideoListener
    public final void onRenderedFirstFrame() {
        Iterator<CommonOnVideoListener> it = this.player.videoListeners.iterator();
        while (it.hasNext()) {
            it.next().onRenderedFirstFrame();
        }
    }

    public PlayerVideoListener(ZBExoPlayer zBExoPlayer) {
        this.player = zBExoPlayer;
    }
}
