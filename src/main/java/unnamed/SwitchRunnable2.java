/*
 * One Runnable dispatches on an integer kind to one of six actions on its target, so a single
 * class can be posted for several unrelated tasks. The target must be the type that the kind
 * expects, or the cast throws.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.os.Handler;
import android.os.Looper;

import androidx.room.AutoCloser;

import com.vallenix.android.zebraenglish.dialog.BaseCommonDialog;
import com.vallenix.android.zebraenglish.dialog.FullPicDialog;
import com.vallenix.zebra.live.module.oral.teachervideo.TeacherInnerVideoView;
import com.zebra.android.ui.AdaptTextView;

import io.sentry.SentryOptions;
import io.sentry.android.core.performance.AppStartMetrics;

public final class SwitchRunnable2 implements Runnable {
    public final Object target;
    public final int kind;

    public SwitchRunnable2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: AdaptTextView.adaptWidth(((AdaptTextView) target)); break;
            case 1: AutoCloser.b(((AutoCloser) target)); break;
            case 2: {
                // Kind 2 closes a full-picture dialog.
                BaseCommonDialog dialog = (FullPicDialog) target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.closeDialog();
                break;
            }
            case 3: {
                SentryOptions options = (SentryOptions) target;
                // Kind 3 passes the options' flush timeout to the delegate's flush.
                long flushTimeoutMillis = options.getFlushTimeoutMillis();

                SentryDelegate.INSTANCE.flush(flushTimeoutMillis);
                break;
            }
            case 4: TeacherInnerVideoView.f(((TeacherInnerVideoView) target)); break;
            // Any kind outside 0 to 4 treats the target as start-up metrics and posts a follow-up
            // task to the main thread.
            default: {
                AppStartMetrics appStartMetrics = (AppStartMetrics) target;
                // getClass serves only as a null check on the target.
                appStartMetrics.getClass();

                new Handler(Looper.getMainLooper()).post(new TaskRunner(appStartMetrics, 9));
                break;
            }
        }
    }
}
