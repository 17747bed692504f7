/*
 * Lifecycle Observer that turns media player State changes into VideoMonitor calls on the monitor
 * of the wrapped ZBPlayerVideoMonitorAdapter.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.vallenix.android.zebraenglish.zebramonitorapi.video.VideoMonitor;
import com.zebra.service.mediaplayer.core.state.State;

public final class MediaStateObserver implements Observer {
    public final ZBPlayerVideoMonitorAdapter player;

    public MediaStateObserver(ZBPlayerVideoMonitorAdapter player) {
        this.player = player;
    }

    @Override
    public final void onChanged(Object obj) {
        // The cast assumes only State values are observed; any other type throws
        // ClassCastException.
        State state = (State) obj;
        // The monitor is read on every change, so each event goes to whatever monitor the adapter
        // holds at that moment.
        VideoMonitor videoMonitor = this.player.videoMonitor;
        // Forwards player state changes to the video monitor, keyed by state ordinal
        switch (state.ordinal()) {
            // Dispatch relies on the declaration order of State. Ordinals 0, 2 and anything above
            // 5 are ignored, and reordering the enum would change which callback fires.
            case 1:
                videoMonitor.onLoadStart();
                break;
            case 5:
                videoMonitor.onComplete();
                break;
            case 4:
                videoMonitor.onPause();
                break;
            case 3:
                videoMonitor.onPlay();
                break;
            default:
                break;
        }
    }
}
