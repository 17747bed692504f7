/*
 * Turns each confirmed single tap into a TapEvent with a null argument and posts it on the default
 * EventBus.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public final class SingleTapListener extends GestureDetector.SimpleOnGestureListener {


    @Override
    public final boolean onSingleTapConfirmed(@NotNull MotionEvent event) {
        TapEvent tapEvent = new TapEvent(null);
        EventBus eventBus = EventBus.getDefault();
        eventBus.post(tapEvent);
        // Returning true marks the tap as consumed.
        return true;
    }
}
