/*
 * Runs one of four actions chosen by caseId, casting payload and extra to the types each needs,
 * and lets any throwable, checked or not, escape run unchanged through sneakyThrow. Case 0 sends a
 * finish flag as a JSON object to a callback and then clears the view's countdown. Cases 1 and 2
 * forward both objects to static helpers. Any other id works on an AnrIntegration and its options
 * while a resource acquired from the integration is held.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.TextureView;

import androidx.compose.runtime.State;

import app.rive.RiveKt$Rive$8$1$1$1;

import com.vallenix.zebra.live.module.large.sale.view.RealSaleView;
import com.vallenix.zebra.live.module.large.sale.view.RealSaleView$shelf$1;
import com.zebra.android.ai.oral.view.AiOralWebAppModuleView;

import io.sentry.android.core.AnrIntegration;
import io.sentry.android.core.SentryAndroidOptions;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class TaskRunnable5 implements Runnable {
    /**
     * 0, 1 and 2 have their own cases; every other value takes the default branch.
     */
    public final int caseId;
    public final Object payload;
    public final Object extra;

    public TaskRunnable5(int caseId, Object payload, Object extra) {
        this.caseId = caseId;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void run() {
        try {
            switch (this.caseId) {
                case 0:
                    AiOralWebAppModuleView aiOralWebAppModuleView = (AiOralWebAppModuleView) this.extra;
                    Function1 function1 = (Function1) this.payload;
                    Intrinsics.checkNotNullParameter(function1, "$callback");
                    Intrinsics.checkNotNullParameter(aiOralWebAppModuleView, "this$0");
                    Boolean bool = Boolean.TRUE;
                    Pair[] pairArr = new Pair[1];
                    // The callback receives the one-entry object {"finish": true}. clearCountdown
                    // runs only after the callback returns, so a throwing callback leaves it
                    // uncalled.
                    Pair pair = new Pair<>("finish", bool);
                    pairArr[0] = pair;
                    function1.invoke(WidgetJsonUtils.toJsonObject(pairArr));
                    aiOralWebAppModuleView.clearCountdown();
                    return;
                case 1:
                    RealSaleView$shelf$1.applyShelf((RealSaleView$shelf$1) this.payload, (RealSaleView) this.extra);
                    return;
                case 2:
                    RiveKt$Rive$8$1$1$1.a((State) this.payload, (TextureView) this.extra);
                    return;
                default:
                    SentryAndroidOptions options = (SentryAndroidOptions) this.extra;
                    AnrIntegration anrIntegration = (AnrIntegration) this.payload;
                    // try-with-resources closes whatever acquire returns, even if the call below
                    // throws, so the flag check and the call both happen while it is held. When b
                    // is true, a is not called.
                    try (AutoCloseable closeable = anrIntegration.c.acquire()) {
                        if (!anrIntegration.b) {
                            anrIntegration.a(options);
                        }
                    }
                    return;
            }
        }
        catch (Throwable th) {
            // sneakyThrow is declared to return a RuntimeException only so this line can be
            // written as a throw; the method itself always throws, so no RuntimeException is ever
            // created.
            throw sneakyThrow(th);
        }
    }

    // rethrows the original throwable, including checked ones from close(), without wrapping
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
