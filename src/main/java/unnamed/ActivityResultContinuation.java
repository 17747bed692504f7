/*
 * Bridges an activity-result callback to a coroutine. Each result is cast to ActivityResult and
 * passed, with the stored continuation, to resumeIfActive.
 */
package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class ActivityResultContinuation<O> implements ActivityResultCallback {
    public final CancellableContinuationImpl continuation;

    public ActivityResultContinuation(CancellableContinuationImpl continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // A result of any other type makes this cast throw ClassCastException.
        ActivityResult result = (ActivityResult) obj;
        ResumeIfActiveKt.resumeIfActive(this.continuation, result);
    }
}
