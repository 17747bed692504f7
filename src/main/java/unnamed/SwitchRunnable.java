/*
 * A Runnable that performs one of seven actions on its target, chosen by kind. Kinds 0 to 5 each
 * pick a case, and any other value takes the default.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.room.QueryInterceptorStatement;

import app.rive.core.CommandQueue;

import com.vallenix.zebra.live.conan.sale.ConanBaseSaleActivity;
import com.vallenix.zebra.live.module.large.videomic.VideoMicLivePresenter;
import com.vallenix.zebra.live.module.large.videomic.VideoMicLivePresenter$applyMicFunctionsContainer$1;

import io.flutter.plugin.platform.PlatformViewsController;

public final class SwitchRunnable implements Runnable {
   public final int kind;
   public final Object target;

   public SwitchRunnable(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      // The target must be the type its case casts to, or run throws ClassCastException. Kind 0
      // clears the CoinAnimator's tipShown flag. Kinds 1 to 5 pass the target to a static or
      // instance call. Any other kind calls stop on the target's field a.
      switch (this.kind) {
         case 0:
            CoinAnimator animator = (CoinAnimator)this.target;
            // A null target throws a NullPointerException that names this$0.
            Intrinsics.checkNotNullParameter(animator, "this$0");
            animator.tipShown = false;
            break;
         case 1:
            CommandQueue.b((CommandQueue)this.target);
            break;
         case 2:
            ConanBaseSaleActivity.handleDelayedRun((ConanBaseSaleActivity)this.target);
            break;
         case 3:
            ((PlatformViewsController)this.target).e(false);
            break;
         case 4:
            QueryInterceptorStatement.m((QueryInterceptorStatement)this.target);
            break;
         case 5:
            VideoMicLivePresenter$applyMicFunctionsContainer$1.applyTo((VideoMicLivePresenter)this.target);
            break;
         default:
            ((io.sentry.android.core.b)this.target).a.stop();
      }
   }
}
