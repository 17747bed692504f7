/*
 * Wraps one of several fixed actions as a Runnable, chosen by id and applied to target: ids 0 to 5
 * each cast target to a set type and make one call on it, and any other id treats target as
 * AppStartMetrics and calls e(). The creator must pair each id with a target of the matching type,
 * or run fails with ClassCastException. Any Throwable raised is rethrown unchanged through
 * sneakyThrow rather than wrapped.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.constraintlayout.helper.widget.Carousel;

import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.bramenia.android.apm.lottie.MonitorLottieView;
import com.zebra.android.ai.oral.view.AiOralStudentModuleView;
import com.zebra.android.ui.login.VerificationInput;

import io.sentry.ILogger;
import io.sentry.SentryLevel;
import io.sentry.android.core.NetworkBreadcrumbsIntegration;
import io.sentry.android.core.performance.AppStartMetrics;

public final class DispatchRunnable4 implements Runnable {
    /**
     * Selects the branch in run; any value other than 0 to 5 takes the default branch.
     */
    public final int id;
    public final Object target;

    public DispatchRunnable4(Object value, int id) {
        this.id = id;
        target = value;
    }

    @Override
    public final void run() {
        try {
            switch(this.id) {
                case 0: {
                    AdsLoader adsLoader = (AdsLoader)this.target;
                    adsLoader.stop();
                    return;
                }
                case 1: {
                    AiOralStudentModuleView view = (AiOralStudentModuleView)this.target;
                    view.binding.stickerContainer.removeAllViews();
                    return;
                }
                case 2: {
                    Carousel carousel = (Carousel)this.target;
                    Carousel.a(carousel);
                    return;
                }
                case 3: {
                    int clinitMarker = MonitorLottieView.clinitMarker;
                    MonitorLottieView lottieView = (MonitorLottieView)this.target;
                    lottieView.refresh();
                    return;
                }
                case 4: {
                    int defaultIndex = VerificationInput.defaultIndex;
                    VerificationInput input = (VerificationInput)this.target;
                    input.binding.input.requestFocus();
                    return;
                }
                case 5: {
                    NetworkBreadcrumbsIntegration integration = (NetworkBreadcrumbsIntegration)this.target;
                    // The AutoCloseable from acquire is closed when the block ends, so
                    // unregistering and clearing g both happen before it is released.
                    try (AutoCloseable lockToken = integration.d.acquire()) {
                        if (integration.g != null) {
                            Context context = integration.a;
                            ILogger logger = integration.c;
                            NetworkBreadcrumbsIntegration.b callback = integration.g;
                            ConnectivityManager manager = io.sentry.android.core.internal.util.a.e(context, logger);
                            // Without a ConnectivityManager the unregister step is skipped, but
                            // the removal is still logged and g still cleared.
                            if (manager != null) {
                                try {
                                    manager.unregisterNetworkCallback(callback);
                                } catch (Throwable e) {
                                    // A failed unregister is only logged, so g below is still
                                    // cleared.
                                    logger.a(SentryLevel.WARNING, "unregisterNetworkCallback failed", e);
                                }
                            }

                            integration.c.d(SentryLevel.DEBUG, "NetworkBreadcrumbsIntegration removed.");
                        }

                        // g is cleared even when it was already null, so running this branch again
                        // does nothing more.
                        integration.g = null;
                    }
                    return;
                }
                default: {
                    AppStartMetrics metrics = (AppStartMetrics)this.target;
                    metrics.e();
                    return;
                }
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original throwable propagates as is; the return type only lets callers write throw
        // sneakyThrow(e), as the method never returns.
        throw (T) thrown;
    }
}
