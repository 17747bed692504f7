/*
 * Runs one of twelve unrelated actions on a single target, chosen by kind, so one Runnable class
 * can serve many posting sites. run casts target to the type its kind needs, so a mismatched pair
 * fails with ClassCastException. Kinds 0 to 10 each have their own case, and any other value falls
 * through to the last action. That action clears the queue returned by observer.b_3.a().
 */
package unnamed;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.util.Consumer;
import androidx.lifecycle.ComputableLiveData;
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi0;

import com.vallenix.zebra.live.module.large.videomic.oneone.view.ReplayOneOneVideoMicModuleView;
import com.vallenix.zebra.live.module.oral.pronunciation.PronunciationModuleView$flipperFlipController$1;
import com.vallenix.zebra.live.module.oral.warmup.WarmupModuleView;
import com.google.android.exoplayer2.ui.spherical.SphericalGLSurfaceView;
import com.cytavel.octopus.android.rum.internal.node.ActionNode;

import io.sentry.SentryLevel;

import java.io.IOException;

import kotlin.jvm.functions.Function0;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                ActionNode actionNode = (ActionNode) this.target;
                cp1.f(actionNode, "this$0");
                // The flag is cleared before sendAction, so running the same node again sends
                // nothing until active is set again.
                if (actionNode.active) {
                    actionNode.active = false;
                    actionNode.sendAction();
                    return;
                }
                return;
            case 1:
                StateMachineController stateMachineController = (StateMachineController) this.target;
                cp1.f(stateMachineController, "this$0");
                stateMachineController.advance();
                return;
            case 2:
                ComputableLiveData.a((ComputableLiveData) this.target);
                return;
            case 3:
                ExtensionWindowBackendApi0.a((Consumer) this.target);
                return;
            case 4:
                FlutterLoaderInitTask flutterLoaderInitTask = (FlutterLoaderInitTask) this.target;
                // Only prefetches the default font manager held in loader.e; no other part of the
                // loader is touched.
                flutterLoaderInitTask.loader.e.prefetchDefaultFontManager();
                return;
            case 5:
                EditText editText = (EditText) this.target;
                cp1.f(editText, "$editText");
                // getSystemService may return null, and then the keyboard request is skipped; the
                // flag 0 passes no extra show options.
                InputMethodManager inputMethodManager = (InputMethodManager) editText.getContext().getSystemService("input_method");
                if (inputMethodManager != null) {
                    inputMethodManager.showSoftInput(editText, 0);
                    return;
                }
                return;
            case 6:
                PronunciationModuleView$flipperFlipController$1.flip((PronunciationModuleView$flipperFlipController$1) this.target);
                return;
            case 7:
                ReplayOneOneVideoMicModuleView.updateVideoMic((ReplayOneOneVideoMicModuleView) this.target);
                return;
            case 8:
                SphericalGLSurfaceView.a((SphericalGLSurfaceView) this.target);
                return;
            case 9:
                // Kind 9 only hands the target to cp1.f and performs no other action.
                cp1.f((TaskHost) this.target, "this$0");
                return;
            case 10:
                WarmupModuleView.invokeCallback((Function0) this.target);
                return;
            default:
                io.sentry.cache.i observer = (io.sentry.cache.i) this.target;
                try {
                    // An IOException here is logged at ERROR level through observer.a.getLogger()
                    // and not rethrown, so run returns normally.
                    observer.b_3.a().clear();
                    return;
                } catch (IOException e) {
                    observer.a.getLogger().a(SentryLevel.ERROR, "Failed to clear breadcrumbs from file queue", e);
                    return;
                }
        }
    }
}
