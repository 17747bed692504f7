/*
 * Runs one of six deferred callbacks chosen by kind and casts the single target to the type that
 * case needs. Any kind outside 0 to 4 reaches the WarmupModuleView case.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.room.QueryInterceptorDatabase;
import androidx.room.RoomTrackingLiveData;

import com.vallenix.android.zebraenglish.record.RecognizeAudioManager;
import com.vallenix.zebra.live.conan.oral.ConanOralReplayActivity;
import com.vallenix.zebra.live.module.oral.warmup.WarmupModuleView;
import com.google.android.exoplayer2.source.hls.HlsSampleStreamWrapper;

public final class CallbackRunnable implements Runnable {

    public final int kind;
    public final Object target;

    /**
     * Sets kind to 3 and stores the manager, so run resets that manager's recognizer.
     */
    public CallbackRunnable(RecognizeAudioManager recognizeAudioManager, String tag, int code, int subCode, String message) {
        this.kind = 3;
        this.target = recognizeAudioManager;
    }

    public CallbackRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ConanOralReplayActivity.onDelayedTask((ConanOralReplayActivity) target);
                return;
            case 1:
                ((HlsSampleStreamWrapper.Callback) target).onPrepared();
                return;
            case 2:
                QueryInterceptorDatabase.n((QueryInterceptorDatabase) target);
                return;
            case 3:
                RecognizeAudioManager recognizeAudioManager = (RecognizeAudioManager) target;
                // Throws if the manager is null, before the reset is attempted.
                Intrinsics.checkNotNullParameter(recognizeAudioManager, "this$0");
                recognizeAudioManager.resetRecognizer("postFailureAndStop");
                return;
            case 4:
                RoomTrackingLiveData.b((RoomTrackingLiveData) target);
                return;
            default:
                WarmupModuleView.onDelayedTask((WarmupModuleView) target);
                return;
        }
    }
}
