/*
 * Bundles unrelated deferred actions into one Runnable. The kind field picks the action and
 * decides how target and payload are cast, so a caller must pair each kind with matching types or
 * run fails with ClassCastException. Kinds 0 to 4 have their own cases, and any other value falls
 * to the default.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.constraintlayout.motion.widget.ViewTransition;

import com.vallenix.zebra.live.module.sale.goodsshelf.ui.GoodsInfoView;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.xingin.xhssharesdk.callback.XhsShareCallback;

import io.sentry.SentryLevel;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ActionRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final Object payload;

    public ActionRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        String type;
        switch (this.kind) {
            case 0:
                GoodsInfoView.showGoods((GoodsInfoView) this.target, (List) this.payload);
                return;
            case 1:
                type = (String) this.target;
                // Throws if the type string is null. The check comes before the log line and
                // before the payload function receives the string.
                Intrinsics.checkNotNullParameter(type, "$type");
                TagLoggers.INSTANCE.getLogger(com.vallenix.android.zebraenglish.aioral.home.topic.conversation.share.ConversationShareHelper.logger).log("share item clicked, type=" + type);
                ((Function1) this.payload).invoke(type);
                return;
            case 2:
                VideoRendererEventListener.EventDispatcher.g((VideoRendererEventListener.EventDispatcher) this.target, (Format) this.payload);
                return;
            case 3:
                ViewTransition.a((ViewTransition) target, (View[]) payload);
                return;
            case 4:
                XhsShareCallback callback = (XhsShareCallback) this.target;
                // With a null callback, kind 4 does nothing. Otherwise it reports an error that
                // carries the payload task's id.
                if (callback != null) {
                    callback.onError2(((ShareTask) this.payload).id, -20100007, -10000002, "Last share not over yet!!", null);
                    return;
                }
                return;
            default:
                // Calling getClass on a null target throws NullPointerException before the payload
                // runs. Any Throwable from the payload is logged at ERROR level and does not
                // propagate to the caller of run.
                Runnable r = (Runnable) this.payload;
                io.sentry.cache.i observer = (io.sentry.cache.i) this.target;
                observer.getClass();
                try {
                    r.run();
                    return;
                } catch (Throwable e) {
                    observer.a.getLogger().a(SentryLevel.ERROR, "Serialization task failed", e);
                    return;
                }
        }
    }
}
