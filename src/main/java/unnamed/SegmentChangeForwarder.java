/*
 * Relays segment events from the player engine to each listener in the ZBYLPlayer's
 * segmentListeners, after logging the event under the ZBYLPlayer tag. All three callbacks pass the
 * engine's player reference and values through unchanged, in listener order. segmentListeners is
 * read on every call, so listeners added later still receive events.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.vallenix.android.zenglish.mediaplayer.ylplayer.ZBYLPlayer;
import com.vallenix.engine.playerv2.YLPlayerInterface;
import com.zebra.lib.log.tags.CommonBizTag;

import org.jetbrains.annotations.Nullable;

public final class SegmentChangeForwarder implements YLPlayerInterface.OnSegmentChangedListener {
    public final ZBYLPlayer player;

    public SegmentChangeForwarder(ZBYLPlayer zBYLPlayer) {
        this.player = zBYLPlayer;
    }

    @Override // com.vallenix.engine.playerv2.YLPlayerInterface.OnSegmentChangedListener
    public final void OnCurrentSegmentChanged(@Nullable YLPlayerInterface yLPlayerInterface, int i) {
        String message = "OnCurrentSegmentChanged, index=" + i;
        // args has a single element, an empty array, and is passed as the log call's arguments.
        Object[] args = {new Object[0]};
        Intrinsics.checkNotNullParameter(message, "message");
        LogTag logTag = CommonBizTag.ZBYLPlayer;
        Intrinsics.checkNotNullParameter(logTag, "commonTag");
        TreeLogger.LogTree channel = TreeLogger.tree;
        channel.tag(logTag.getTag());
        channel.log(message, args);
        // The loop has no catch, so an exception from one listener stops delivery to every
        // listener after it.
        for (YLPlayerInterface.OnSegmentChangedListener onSegmentChangedListener : this.player.segmentListeners) {
            onSegmentChangedListener.OnCurrentSegmentChanged(yLPlayerInterface, i);
        }
    }

    @Override // com.vallenix.engine.playerv2.YLPlayerInterface.OnSegmentChangedListener
    public final void OnSegmentCompleted(@Nullable YLPlayerInterface yLPlayerInterface, int i) {
        String message = "OnSegmentCompleted, index=" + i;
        Object[] args = {new Object[0]};
        Intrinsics.checkNotNullParameter(message, "message");
        LogTag logTag = CommonBizTag.ZBYLPlayer;
        Intrinsics.checkNotNullParameter(logTag, "commonTag");
        TreeLogger.LogTree channel = TreeLogger.tree;
        channel.tag(logTag.getTag());
        channel.log(message, args);
        for (YLPlayerInterface.OnSegmentChangedListener onSegmentChangedListener : this.player.segmentListeners) {
            onSegmentChangedListener.OnSegmentCompleted(yLPlayerInterface, i);
        }
    }

    @Override // com.vallenix.engine.playerv2.YLPlayerInterface.OnSegmentChangedListener
    public final void OnTotalDurationChanged(@Nullable YLPlayerInterface yLPlayerInterface, long j, int i) {
        // totalDuration and reason are both logged and then forwarded to listeners unchanged.
        String message = "onTotalDurationChanged, totalDuration=" + j + ", reason=" + i;
        Object[] args = {new Object[0]};
        Intrinsics.checkNotNullParameter(message, "message");
        LogTag logTag = CommonBizTag.ZBYLPlayer;
        Intrinsics.checkNotNullParameter(logTag, "commonTag");
        TreeLogger.LogTree channel = TreeLogger.tree;
        channel.tag(logTag.getTag());
        channel.log(message, args);
        for (YLPlayerInterface.OnSegmentChangedListener onSegmentChangedListener : this.player.segmentListeners) {
            onSegmentChangedListener.OnTotalDurationChanged(yLPlayerInterface, j, i);
        }
    }
}
