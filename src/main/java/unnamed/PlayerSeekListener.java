/*
 * Receives seek-completed events from the player engine for one player. It logs the player's
 * autoStart flag under the player's log tag, marks the player pendingReady, and forwards the same
 * position and timestamp to each listener in the player's seekListeners.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.vallenix.android.zenglish.mediaplayer.ylplayer.ZBYLPlayer;
import com.vallenix.engine.playerv2.YLPlayerInterface;
import com.zebra.lib.log.tags.CommonBizTag;

import java.util.Iterator;

public final class PlayerSeekListener implements YLPlayerInterface.OnSeekCompletedListener {


    public final ZBYLPlayer player;

    public PlayerSeekListener(ZBYLPlayer player) {
        this.player = player;
    }

    @Override
    public final void OnSeekCompleted(long position, long timestamp) {
        ZBYLPlayer player = this.player;
        Intrinsics.checkNotNullParameter(player, "this$0");
        String msg = "OnSeekCompleted, autoStart=" + player.autoStart;
        // Wraps an empty array as the only element, so the log receives one argument.
        Object[] args = {new Object[0]};
        Intrinsics.checkNotNullParameter(msg, "message");
        LogTag tag = CommonBizTag.ZBYLPlayer;
        Intrinsics.checkNotNullParameter(tag, "commonTag");
        TreeLogger.LogTree logTree = TreeLogger.tree;
        logTree.setTag(tag.getTag());
        logTree.log(msg, args);
        // Set before the listeners run, so they already see it.
        player.pendingReady = true;
        Iterator iterator = player.seekListeners.iterator();
        while (iterator.hasNext()) {
            ((YLPlayerInterface.OnSeekCompletedListener) iterator.next()).OnSeekCompleted(position, timestamp);
        }
    }
}
