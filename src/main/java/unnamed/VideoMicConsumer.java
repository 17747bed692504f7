/*
 * RxJava Consumer that hands each item it accepts, together with the stored Kotlin callback, to
 * VideoMicLivePresenter.acceptWithCallback.
 */
package unnamed;

import com.vallenix.zebra.live.module.large.videomic.VideoMicLivePresenter;
import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class VideoMicConsumer implements Consumer {
    public final Function1 callback;

    public VideoMicConsumer(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        VideoMicLivePresenter.acceptWithCallback(obj, this.callback);
    }
}
