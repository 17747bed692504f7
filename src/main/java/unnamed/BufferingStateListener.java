/*
 * Maps the YL player engine's buffering callbacks onto state changes in a ZBYLPlayer's state
 * manager, logging each event along with the player's autoStart flag. Buffering start moves the
 * state to BUFFERING unless it is already BUFFERING. Buffering end first consumes the pendingReady
 * flag, dispatching READY if the player had ended. It then dispatches PAUSE or PLAYING according
 * to the manager's paused flag. The player's stateManager must be set before any callback, or an
 * uninitialized-property exception is thrown.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.vallenix.android.zenglish.mediaplayer.ylplayer.ZBYLPlayer;
import com.vallenix.android.zenglish.mediaplayer.ylplayer.ZBYLStateManager;
import com.vallenix.engine.playerv2.YLPlayerInterface;
import com.zebra.lib.log.tags.CommonBizTag;
import com.zebra.service.mediaplayer.core.state.State;

import org.jetbrains.annotations.Nullable;

public final class BufferingStateListener implements YLPlayerInterface.OnBufferingListener {
    public final ZBYLPlayer player;

    public BufferingStateListener(ZBYLPlayer player) {
        this.player = player;
    }

    @Override
    public final void OnBufferingStart(@Nullable YLPlayerInterface ylPlayer) {
        // Logged under the ZBYLPlayer business tag. The varargs array wraps one empty array as its
        // only element.
        String message = "OnBufferingStart, autoStart=" + player.autoStart;
        Intrinsics.checkNotNullParameter(message, "message");
        LogTag commonTag = CommonBizTag.ZBYLPlayer;
        Intrinsics.checkNotNullParameter(commonTag, "commonTag");
        TreeLogger.LogTree logger = TreeLogger.tree;
        logger.tag(commonTag.getTag());
        logger.log(message, new Object[]{new Object[0]});
        ZBYLStateManager stateManager = player.stateManager;
        // Follows Kotlin lateinit rules: a null manager raises
        // UninitializedPropertyAccessException, so the throw null after it is never reached.
        if (stateManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stateManager");
            throw null;
        }
        // Avoids dispatching BUFFERING again when that is already the current state.
        if (stateManager.getCurrentState() != State.BUFFERING) {
            ZBYLStateManager stateManager2 = player.stateManager;
            if (stateManager2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("stateManager");
                throw null;
            }
            stateManager2.dispatchStateChange(player.autoStart, State.BUFFERING);
        }
    }

    @Override
    public final void OnBufferingEnd(@Nullable YLPlayerInterface ylPlayer) {
        String message = "OnBufferingEnd, autoStart=" + player.autoStart;
        Intrinsics.checkNotNullParameter(message, "message");
        LogTag commonTag = CommonBizTag.ZBYLPlayer;
        Intrinsics.checkNotNullParameter(commonTag, "commonTag");
        TreeLogger.LogTree logger = TreeLogger.tree;
        logger.tag(commonTag.getTag());
        logger.log(message, new Object[]{new Object[0]});
        // pendingReady is cleared on the first buffering end even when ended is false, so each
        // setting of the flag yields at most one READY.
        if (player.pendingReady) {
            player.pendingReady = false;
            if (player.ended) {
                ZBYLStateManager stateManager = player.stateManager;
                if (stateManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stateManager");
                    throw null;
                }
                stateManager.dispatchStateChange(player.autoStart, State.READY);
                player.ended = false;
            }
        }
        ZBYLStateManager stateManager2 = player.stateManager;
        if (stateManager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stateManager");
            throw null;
        }
        // Example: with pendingReady and ended both true and the manager not paused, the states
        // dispatched are READY and then PLAYING.
        boolean isPaused = stateManager2.paused;
        boolean autoStart = player.autoStart;
        if (isPaused) {
            stateManager2.dispatchStateChange(autoStart, State.PAUSE);
        } else {
            stateManager2.dispatchStateChange(autoStart, State.PLAYING);
        }
    }

    /**
     * Buffering percentages are ignored.
     */
    @Override
    public final void OnBufferingUpdated(@Nullable YLPlayerInterface ylPlayer, int percent) {
    }
}
