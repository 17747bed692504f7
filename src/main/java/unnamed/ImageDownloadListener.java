package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.vallenix.android.zebraenglish.aioral.home.redeem.usecase.RedeemCodeUseCase;

import java.io.File;

import kotlinx.coroutines.CancellableContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ImageDownloadListener implements ImageRequestListener {
    public final RedeemCodeUseCase useCase;
    public final CancellableContinuationImpl continuation;

    public ImageDownloadListener(RedeemCodeUseCase redeemCodeUseCase, CancellableContinuationImpl cancellableContinuationImpl) {
        this.useCase = redeemCodeUseCase;
        this.continuation = cancellableContinuationImpl;
    }

    /**
     * Logs the failure and resumes the waiting coroutine with false.
     */
    @Override
    public final boolean onLoadFailed(@Nullable GlideException glideException, @Nullable Object obj, @NotNull LifecycleAwareComponent lifecycleAwareComponent, boolean z) {
        Intrinsics.f(lifecycleAwareComponent, "target");
        LoggerProvider.Factory.forOwner(this.useCase).error(glideException, "Image download failed");
        StackTraceUtils.resumeIfActive(this.continuation, Boolean.FALSE);
        // Returning false lets Glide still notify the target.
        return false;
    }

    @Override
    public final boolean onResourceReady(Object t, Object obj, LifecycleAwareComponent lifecycleAwareComponent, DataSource dataSource, boolean z) {
        // The resource must be a File, or the cast throws ClassCastException.
        File file = (File) t;
        Intrinsics.f(file, "resource");
        Intrinsics.f(obj, "model");
        Intrinsics.f(dataSource, "dataSource");
        LoggerProvider.Factory.forOwner(this.useCase).info("Image downloaded to: " + file.getAbsolutePath());
        // Resumes with true. Both outcomes resume the same continuation.
        StackTraceUtils.resumeIfActive(this.continuation, Boolean.TRUE);
        return false;
    }
}
