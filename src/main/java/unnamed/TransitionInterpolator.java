/*
 * Serves two roles, depending on what source holds. As a Supplier it returns a ViewConfiguration's
 * scaled minimum fling velocity, and as an Interpolator it passes the source string and the input
 * to Transition.d. Calling the method that doesn't match source's type throws ClassCastException.
 */
package unnamed;

import android.view.ViewConfiguration;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.core.util.Supplier;

public final class TransitionInterpolator implements Interpolator, Supplier {
    public final Object source;

    public TransitionInterpolator(Object source) {
        this.source = source;
    }

    @Override
    public Object get() {
        return Integer.valueOf(((ViewConfiguration) this.source).getScaledMinimumFlingVelocity());
    }

    @Override
    public float getInterpolation(float v) {
        return Transition.d((String) this.source, v);
    }
}
