package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.Window;

import org.jetbrains.annotations.NotNull;

/**
 * Installed as a resumed activity's window callback: forwards everything to the callback it
 * replaced and, while active, shows each touch to the gesture tracker first.
 */
public final class WindowCallbackWrapper extends androidx.appcompat.view.WindowCallbackWrapper {
    @NotNull
    public final PageTracker tracker;
    @NotNull
    public final GestureTracker gestureTracker;
    @NotNull
    public final Window.Callback delegate;
    @NotNull
    public final Context context;
    public boolean active = true;

    public WindowCallbackWrapper(@NotNull PageTracker tracker, @NotNull GestureTracker gestureTracker, @NotNull Window.Callback delegate, @NotNull Context context) {
        super(delegate);
        this.tracker = tracker;
        this.gestureTracker = gestureTracker;
        this.delegate = delegate;
        this.context = context;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (active && event != null) {
            gestureTracker.handleTouchEvent(event);
        }
        return super.dispatchTouchEvent(event);
    }
}
