/*
 * Runnable that dispatches to ten jobs by the kind given at construction, casting target to the
 * type each job expects. The jobs clear a teacher view's sticker container, reset a full-screen
 * teacher view, call static helpers on a dialog, presenter, ripple view, teacher video view or web
 * callback, release a payment callback, or call f(true) on the target. Any other kind stops
 * app-start profilers. A kind paired with the wrong target fails with a ClassCastException when
 * run.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.activity.ComponentDialog;
import androidx.compose.material.ripple.RippleHostView;

import com.vallenix.android.zebraenglish.payment.utils.PaymentCallbackWrapper;
import com.vallenix.android.zebraenglish.payment.utils.ZPayment;
import com.vallenix.android.zebraenglish.webapp.WebAppApi;
import com.vallenix.payment.PaymentHelper;
import com.vallenix.zebra.live.module.oral.teachervideo.TeacherInnerVideoView;
import com.vallenix.zebra.live.module.sale.engineconnect.LiveMercConnectivityPresenter;
import com.zebra.android.ai.oral.view.AiOralTeacherModuleView;
import com.zebra.android.ai.oral.view.FullScreenRiveTeacherModuleView;

import io.sentry.android.core.performance.AppStartMetrics;

import kotlin.jvm.functions.Function0;

// Runs the task selected by kind on the given target
public final class TaskRunner implements Runnable
{
    /**
     * Values 0 to 8 pick specific branches in run; any other value runs the app-start metrics
     * branch.
     */
    public final int kind;
    public final Object target;
    public TaskRunner(final Object target, final int kind)
    {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final void run()
    {
        switch (this.kind) {
            case 0: {
                final AiOralTeacherModuleView view = (AiOralTeacherModuleView)this.target;
                // The cast lets a null target through, so a null target fails here instead.
                Intrinsics.checkNotNullParameter(view, "this$0");
                view.binding.stickerContainer.removeAllViews();
                break;
            }
            case 1: {
                ComponentDialog.a((ComponentDialog)this.target);
                break;
            }
            case 2: {
                final FullScreenRiveTeacherModuleView riveView = (FullScreenRiveTeacherModuleView)this.target;
                Intrinsics.checkNotNullParameter(riveView, "this$0");
                riveView.resetViews();
                break;
            }
            case 3: {
                LiveMercConnectivityPresenter.onPostedRun((LiveMercConnectivityPresenter)this.target);
                break;
            }
            case 4: {
                RippleHostView.a((RippleHostView)this.target);
                break;
            }
            case 5: {
                TeacherInnerVideoView.onPostedRun((TeacherInnerVideoView)this.target);
                break;
            }
            case 6: {
                WebAppApi.runCallback((Function0)this.target);
                break;
            }
            case 7: {
                final ZPayment payment = (ZPayment)this.target;
                Intrinsics.checkNotNullParameter(payment, "this$0");
                final PaymentCallbackWrapper callback = payment.callback;
                if (callback != null) {
                    callback.release();
                }
                // The shared payment is cleared even when no callback was set.
                PaymentHelper.payment = null;
                break;
            }
            case 8: {
                ((io.sentry.android.core.j)this.target).f(true);
                break;
            }
            default: {
                final AppStartMetrics metrics = (AppStartMetrics)this.target;
                // Nothing started yet: stop the pending profilers
                if (metrics.m.get() == 0) {
                    metrics.b = false;
                    final io.sentry.android.core.t h = metrics.h;
                    // h is closed only when isRunning() returns true and i only when its i field
                    // is true; each field is set to null after closing, so a later run does not
                    // close it again.
                    if (h != null && h.isRunning()) {
                        metrics.h.close();
                        metrics.h = null;
                    }
                    final io.sentry.android.core.j i = metrics.i;
                    if (i != null && i.i) {
                        i.close(true);
                        metrics.i = null;
                    }
                    break;
                }
                break;
            }
        }
    }
}
