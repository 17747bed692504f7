/*
 * Routes a player error to AudioPlayerManager. It logs what, extra and the event id that this
 * listener was built with, then passes that id to the manager's listener.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.vallenix.engine.playerv2.YLPlayerInterface;

public final class AudioPlayerErrorListener implements YLPlayerInterface.OnErrorListener {

    public final AudioPlayerManager owner;
    public final long eventId;


    public AudioPlayerErrorListener(AudioPlayerManager audioPlayerManager, long eventId) {
        this.owner = audioPlayerManager;
        this.eventId = eventId;
    }

    @Override
    public final void OnError(YLPlayerInterface player, int what, int extra) {
        AudioPlayerManager audioPlayerManager = this.owner;
        Intrinsics.checkNotNullParameter(audioPlayerManager, "this$0");
        audioPlayerManager.getLogger().d("onError id: " + this.eventId + ", what: " + what + ", extra: " + extra);
        // The listener is read at the moment the error arrives; when none is set, the error is
        // only logged.
        PlayerCallback listener = audioPlayerManager.listener;
        if (listener != null) {
            listener.onError(this.eventId);
        }
    }
}
