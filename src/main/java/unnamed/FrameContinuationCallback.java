/*
 * When Choreographer reports a frame, passes the held continuation and Unit to resumeIfActive; the
 * frame time is ignored.
 */
package unnamed;

import android.view.Choreographer;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class FrameContinuationCallback implements Choreographer.FrameCallback {
   public final CancellableContinuationImpl continuation;

   public FrameContinuationCallback(CancellableContinuationImpl continuation) {
      this.continuation = continuation;
   }

   @Override
   public final void doFrame(long frameTimeNanos) {
      ResumeIfActiveKt.resumeIfActive(this.continuation, Unit.INSTANCE);
   }
}
