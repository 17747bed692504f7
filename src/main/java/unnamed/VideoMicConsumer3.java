/*
 * RxJava consumer that hands each emitted value, together with a stored callback, to
 * VideoMicLivePresenter.acceptResult.
 */
package unnamed;

import com.vallenix.zebra.live.module.large.videomic.VideoMicLivePresenter;
import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class VideoMicConsumer3 implements Consumer {
    public final Function1 callback;

    public VideoMicConsumer3(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void accept(Object obj) {
        VideoMicLivePresenter.acceptResult(obj, this.callback);
    }
}
