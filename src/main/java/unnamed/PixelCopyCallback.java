/*
 * Finishes a suspended screen capture. It logs the PixelCopy result code, then resumes the stored
 * continuation with the bitmap on success or with null on failure.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.PixelCopy;

import com.zebra.android.ai.oral.ScreenCaptureHelper;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class PixelCopyCallback implements PixelCopy.OnPixelCopyFinishedListener {
  public final CancellableContinuationImpl continuation;
  public final Bitmap bitmap;

  public PixelCopyCallback(CancellableContinuationImpl continuation, Bitmap bitmap) {
    ScreenCaptureHelper helper = ScreenCaptureHelper.logger;
    this.continuation = continuation;
    this.bitmap = bitmap;
  }

  @Override
  public void onPixelCopyFinished(int copyResult) {
    String title = "copyResult: ";
    title = StringConcat.appendInt(copyResult, title);
    BizLogger logger = BizLoggable.factory.loggerFor(ScreenCaptureHelper.logger);
    logger.info(title);

    Bitmap bitmap = this.bitmap;
    CancellableContinuationImpl continuation = this.continuation;
    // Zero is PixelCopy.SUCCESS; any other code means the bitmap holds no valid copy.
    if (copyResult == 0) {
      ResumeIfActiveKt.resumeIfActive(continuation, bitmap);
      return;
    } else {
      // The bitmap is recycled before the resume, so on failure the caller gets null and must not
      // reuse the bitmap it passed in.
      bitmap.recycle();
      ResumeIfActiveKt.resumeIfActive(continuation, null);
    }
  }
}
