/*
 * Bridges a Glide file download to a suspended coroutine. The use case only selects the logger,
 * and the continuation is resumed with true once the file is ready or with false when loading
 * fails. Both callbacks log before resuming and return false, so Glide still passes the result on
 * to the target as usual.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.vallenix.android.zebraenglish.aioral.home.redeem.usecase.RedeemCodeUseCase;

import java.io.File;

import kotlinx.coroutines.CancellableContinuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ImageDownloadListener implements RequestListener<File> {
    public final RedeemCodeUseCase useCase;
    public final CancellableContinuation<Boolean> continuation;

    public ImageDownloadListener(RedeemCodeUseCase redeemCodeUseCase, CancellableContinuation<Boolean> cancellableContinuationImpl) {
        this.useCase = redeemCodeUseCase;
        this.continuation = cancellableContinuationImpl;
    }

    @Override
    public final boolean onLoadFailed(@Nullable GlideException glideException, @Nullable Object obj, @NotNull Target<File> lifecycleAwareComponent, boolean z) {
        Intrinsics.checkNotNullParameter(lifecycleAwareComponent, "target");
        // The Glide exception may be null and is handed to the logger as is; the model and
        // first-resource flag are not used.
        BizLoggable.logger(this.useCase).error(glideException, "Image download failed");
        SafeResumeKt.safeResume(this.continuation, Boolean.FALSE);
        return false;
    }

    @Override
    public final boolean onResourceReady(File t, Object obj, Target<File> lifecycleAwareComponent, DataSource dataSource, boolean z) {
        File file = t;
        Intrinsics.checkNotNullParameter(file, "resource");
        Intrinsics.checkNotNullParameter(obj, "model");
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        // The logged absolute path is where Glide stored the downloaded file; the data source and
        // first-resource flag do not change the true result.
        BizLoggable.logger(this.useCase).info("Image downloaded to: " + file.getAbsolutePath());
        SafeResumeKt.safeResume(this.continuation, Boolean.TRUE);
        return false;
    }
}
