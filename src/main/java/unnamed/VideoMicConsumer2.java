/*
 * An Rx Consumer that hands each accepted item, together with the stored Function1, to
 * VideoMicLivePresenter.handleAccepted.
 */
package unnamed;

import com.vallenix.zebra.live.module.large.videomic.VideoMicLivePresenter;
import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class VideoMicConsumer2 implements Consumer {
    public final Function1 handler;

    public VideoMicConsumer2(Function1 handler) {
        this.handler = handler;
    }

    @Override
    public final void accept(Object obj) {
        VideoMicLivePresenter.handleAccepted(obj, this.handler);
    }
}
