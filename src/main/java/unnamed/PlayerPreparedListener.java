/*
 * When the player is prepared, logs the play id given at construction and passes that id to the
 * host's listener. This tells the listener which play has finished preparing.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.vallenix.engine.playerv2.YLPlayerInterface;

public final class PlayerPreparedListener implements YLPlayerInterface.OnPreparedListener
{
    public final AudioPlayerManager host;
    public final long playId;
    
    public PlayerPreparedListener(final AudioPlayerManager host, final long playId) {
        this.host = host;
        this.playId = playId;
    }
    
    @Override
    public final void onPrepared(final YLPlayerInterface ylPlayerInterface) {
        final AudioPlayerManager host = this.host;
        Intrinsics.checkNotNullParameter(host, "this$0");
        final TreeLogger.LogTree logTree = host.getLogger();
        final long playId = this.playId;
        logTree.debug("onPrepared id: " + playId);
        // The listener is read when the callback fires; if none is set, only the log entry is
        // made.
        final PlayerCallback listener = host.listener;
        if (listener != null) {
            listener.onPrepared(playId);
        }
    }
}
