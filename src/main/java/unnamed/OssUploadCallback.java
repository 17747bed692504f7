/*
 * Bridges the OSS SDK's completion callback for a put-object upload to a suspended Kotlin
 * coroutine. Whichever callback fires resumes the stored continuation: on success with the
 * PutObjectResult, on failure with an exception.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import kotlin.ResultKt;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class OssUploadCallback implements OSSCompletedCallback {
    public final CancellableContinuationImpl continuation;

    public OssUploadCallback(CancellableContinuationImpl cancellableContinuationImpl) {
        this.continuation = cancellableContinuationImpl;
    }

    @Override
    public final void onFailure(OSSRequest oSSRequest, ClientException clientException, ServiceException serviceException) {
        PutObjectRequest putObjectRequest = (PutObjectRequest) oSSRequest;
        // The client exception is preferred, then the service exception, and a RuntimeException is
        // created only when both are null. For example, a null client exception with a service
        // exception present resumes with the service exception.
        Throwable error = clientException;
        if (clientException == null) {
            error = serviceException != null ? serviceException : new RuntimeException("unknown ossupload exception");
        }
        // createFailure wraps the error, so the suspended caller sees it thrown when it resumes.
        this.continuation.resumeWith(ResultKt.createFailure(error));
    }

    @Override
    public final void onSuccess(OSSRequest oSSRequest, OSSResult oSSResult) {
        PutObjectRequest putObjectRequest = (PutObjectRequest) oSSRequest;
        PutObjectResult putObjectResult = (PutObjectResult) oSSResult;
        // Both arguments are checked to be non-null before the continuation is resumed.
        Intrinsics.checkNotNullParameter(putObjectRequest, "request");
        Intrinsics.checkNotNullParameter(putObjectResult, "result");
        // Success resumes with the PutObjectResult as the Result's value.
        this.continuation.resumeWith(putObjectResult);
    }
}
