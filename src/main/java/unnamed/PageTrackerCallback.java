package unnamed;

import android.view.Window;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

import org.jetbrains.annotations.NotNull;

/**
 * The window callbacks AppStartTracker installed, per window, and the tracker their gestures go to.
 */
public final class PageTrackerCallback {
    @NotNull
    public final PageTracker tracker;
    @NotNull
    public final WeakHashMap<Window, WeakReference<WindowCallbackWrapper>> callbacks = new WeakHashMap<>();

    public PageTrackerCallback(@NotNull PageTracker tracker) {
        this.tracker = tracker;
    }
}
