/*
 * One listener per player, holding that player's id. On the engine's completion it logs the id and
 * hands it to the manager's callback, if one is set.
 */
package unnamed;

import com.vallenix.engine.playerv2.YLPlayerInterface;

/**
 * Tells the owner's listener which player played to its end.
 */
public final class PlayerCompletedListener implements YLPlayerInterface.OnCompletedListener {

    public final AudioPlayerManager owner;
    public final long playerId;

    public PlayerCompletedListener(AudioPlayerManager owner, long playerId) {
        this.owner = owner;
        this.playerId = playerId;
    }

    @Override
    public void OnCompleted(YLPlayerInterface player) {
        owner.getLogger().d("onCompleted id: " + playerId);
        // The field is read once, so the null check and the call see the same listener.
        PlayerCallback listener = owner.listener;
        if (listener != null) {
            listener.onCompletion(playerId);
        }
    }
}
