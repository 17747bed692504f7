package unnamed;

import android.view.Choreographer;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class FrameContinuationCallback implements Choreographer.FrameCallback {
   public final CancellableContinuationImpl continuation;

   public FrameContinuationCallback(CancellableContinuationImpl continuation) {
      this.continuation = continuation;
   }

   @Override
   public final void doFrame(long frameTimeNanos) {
      StackTraceUtils.resumeIfActive(this.continuation, Unit.INSTANCE);
   }
}
