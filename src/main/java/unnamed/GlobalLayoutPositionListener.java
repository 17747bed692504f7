/*
 * Runs on each global layout pass to track a view's on-screen bounds through its
 * ViewPositionMonitor. When the monitor reports no bounds, it calls onPositionInvalid. Otherwise
 * it compares the current bounds with the ones stored on the monitor. Only on a change does it
 * store the new bounds and call onPositionChanged with the old bounds, then the new.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.ViewTreeObserver;

import com.zebra.android.ai.oral.recordreplay.util.ViewBounds;
import com.zebra.android.ai.oral.recordreplay.util.ViewPositionMonitor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GlobalLayoutPositionListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ViewPositionMonitor view;
    public final Function0<Unit> onPositionInvalid;
    public final Function2<ViewBounds, ViewBounds, Unit> onPositionChanged;

    public GlobalLayoutPositionListener(ViewPositionMonitor monitor, Function0<Unit> onPositionInvalid, Function2<ViewBounds, ViewBounds, Unit> onPositionChanged) {
        this.view = monitor;
        this.onPositionInvalid = onPositionInvalid;
        this.onPositionChanged = onPositionChanged;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        ViewPositionMonitor viewPositionMonitor = this.view;
        // These checks throw if a captured value is null; the string only labels the exception
        // message.
        Intrinsics.checkNotNullParameter(viewPositionMonitor, "this$0");
        Function0<Unit> onPositionInvalid = this.onPositionInvalid;
        Intrinsics.checkNotNullParameter(onPositionInvalid, "$onPositionInvalid");
        Function2<ViewBounds, ViewBounds, Unit> onPositionChanged = this.onPositionChanged;
        Intrinsics.checkNotNullParameter(onPositionChanged, "$onPositionChanged");
        ViewBounds currentBounds = viewPositionMonitor.currentBounds();
        if (currentBounds == null) {
            onPositionInvalid.invoke();
            return;
        }
        ViewBounds lastBounds = viewPositionMonitor.lastBounds;
        if (lastBounds == null) {
            // With no stored bounds, the current ones stand in, so the comparison is equal and
            // nothing is stored or reported on this pass.
            lastBounds = currentBounds;
        }
        if (!currentBounds.equals(lastBounds)) {
            // The bounds are stored before the callback, so a layout pass triggered from inside
            // the callback compares against the new bounds.
            viewPositionMonitor.lastBounds = currentBounds;
            onPositionChanged.invoke(lastBounds, currentBounds);
        }
    }
}
