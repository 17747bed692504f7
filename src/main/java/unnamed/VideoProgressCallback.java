/*
 * Acts as two kinds of listener, depending on what target holds. As an OnProgressChangeListener it
 * updates a VideoPlayFragment's drag and motion state. As a Retrofit Callback it resumes a
 * CancellableContinuationImpl with the response body or a failure. Each method casts target to the
 * type it needs, so an instance must be used only in the role that matches its target; the
 * no-argument constructor stores a HashMap, which neither cast accepts.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.VisibleForTesting;

import com.vallenix.android.network.exception.HttpStatusException;
import com.vallenix.android.zebraenglish.episode.ui.OnProgressChangeListener;
import com.vallenix.android.zebraenglish.fragment.ProgressMotionFinishTask;
import com.vallenix.android.zebraenglish.fragment.VideoPlayFragment;

import java.util.HashMap;

import kotlin.ResultKt;

import kotlinx.coroutines.CancellableContinuationImpl;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class VideoProgressCallback implements Callback, OnProgressChangeListener {
    public final Object target;
    public static VideoProgressCallback instance;

    public VideoProgressCallback(Object target) {
        this.target = target;
    }

    @Override // com.vallenix.android.zebraenglish.episode.ui.OnProgressChangeListener
    public void onProgressChanged(long progress, boolean isDragging) {
        VideoPlayFragment videoPlayFragment = (VideoPlayFragment) this.target;
        // The flag is set on the first dragging update and stays set until onProgressFinish clears
        // it.
        if (!videoPlayFragment.skipProgressUpdate && isDragging) {
            videoPlayFragment.skipProgressUpdate = true;
        }
        // Set to 1 on every progress change, whether or not the user is dragging.
        videoPlayFragment.progressMotionState = 1;
    }

    @Override // retrofit2.Callback
    public void onFailure(@NotNull Call call, @NotNull Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        CancellableContinuationImpl continuation = (CancellableContinuationImpl) this.target;
        // A cancelled continuation is left alone, so the failure is dropped.
        if (continuation.isCancelled()) {
            return;
        }
        // createFailure wraps the throwable so the suspended caller resumes by throwing it.
        continuation.resumeWith(ResultKt.createFailure(th));
    }

    @Override // com.vallenix.android.zebraenglish.episode.ui.OnProgressChangeListener
    public void onProgressFinish(long progress) {
        VideoPlayFragment videoPlayFragment = (VideoPlayFragment) this.target;
        // When projecting, the finishing progress is only logged; otherwise the finish work is
        // posted to the fragment's handler and runs later on that handler's thread.
        if (videoPlayFragment.isProjectionConnected()) {
            VideoPlayFragment.createLogger().debug("currentProgress:" + progress);
            if (videoPlayFragment.getTvProjectionViewModel() != null) {
                long seconds = progress / 1000;
            }
        } else {
            videoPlayFragment.getHandler().post(new ProgressMotionFinishTask(videoPlayFragment, progress));
        }
        // Cleared on both branches, so the next drag can set it again.
        videoPlayFragment.skipProgressUpdate = false;
    }

    @Override // retrofit2.Callback
    public void onResponse(@NotNull Call call, @NotNull Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        boolean successful = response.isSuccessful();
        CancellableContinuationImpl continuation = (CancellableContinuationImpl) this.target;
        if (successful) {
            // A successful body is delivered only while the continuation is still active.
            if (continuation.isActive()) {
                continuation.resumeWith(response.body());
            }
        } else {
            // A non-successful status resumes with an HttpStatusException that wraps the whole
            // response.
            continuation.resumeWith(ResultKt.createFailure(new HttpStatusException(response)));
        }
    }

    @VisibleForTesting
    public VideoProgressCallback() {
        this.target = new HashMap();
    }
}
