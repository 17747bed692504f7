/*
 * Attach events do nothing beyond a non-null check on the view, while detach events run the stored
 * callback after the same check.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import kotlin.Unit;

/**
 * Invokes a callback when the view is detached from its window.
 */
public final class DetachCallbackListener implements View.OnAttachStateChangeListener {
    public final Function0<Unit> onDetached;

    public DetachCallbackListener(Function0<Unit> onDetached) {
        this.onDetached = onDetached;
    }

    @Override
    public void onViewAttachedToWindow(@NotNull View v) {
        Intrinsics.checkNotNullParameter(v, "v");
    }

    @Override
    public void onViewDetachedFromWindow(@NotNull View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // The listener is not removed here, so a view detached twice runs the callback twice.
        onDetached.invoke();
    }
}
