/*
 * Bridges an API request callback to a suspended coroutine: success resumes the continuation with
 * the UserPoint, and failure logs the error and resumes it with null.
 */
package unnamed;

import com.vallenix.android.zebraenglish.data.UserPoint;
import com.zebra.service.account.UserPointsHelperImpl;

import kotlinx.coroutines.CancellableContinuation;

import org.jetbrains.annotations.Nullable;

public final class UserPointCallback extends ApiRequestCallback<UserPoint> {
    public final CancellableContinuation<UserPoint> continuation;

    public UserPointCallback(CancellableContinuation<UserPoint> cancellableContinuationImpl) {
        this.continuation = cancellableContinuationImpl;
    }

    @Override
    public final void onFailure(@Nullable Throwable th) {
        UserPointsHelperImpl.logger.error(th, "suspendCallPutPoint failed");
        // Failure is delivered as a null result rather than an exception, so callers must check
        // for null.
        ResumeIfActiveKt.resumeIfActive(this.continuation, null);
    }

    @Override
    public final void onSuccess(UserPoint obj) {
        UserPoint userPoint = obj;
        ResumeIfActiveKt.resumeIfActive(this.continuation, userPoint);
    }
}
