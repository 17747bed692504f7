/*
 * Wraps one untyped delegate and implements several unrelated interfaces by casting it to the type
 * each method needs. It is cast to a RandomTrackSelection.Factory for track selection, a State for
 * pixel conversion and a ViewConfiguration for the Supplier. Only the methods that match the
 * delegate's real type can run; the others fail with ClassCastException at the cast.
 */
package unnamed;

import android.view.ViewConfiguration;

import androidx.constraintlayout.compose.State;
import androidx.constraintlayout.core.state.CorePixelDp;
import androidx.core.util.Supplier;

import com.google.android.exoplayer2.trackselection.RandomTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil;

public final class DelegatingAdapter implements TrackSelectionUtil.AdaptiveTrackSelectionFactory, ReadOnlyDelegate, CorePixelDp, Supplier {
    public final Object delegate;

    public DelegatingAdapter(Object obj) {
        this.delegate = obj;
    }

    @Override // com.google.android.exoplayer2.trackselection.TrackSelectionUtil.AdaptiveTrackSelectionFactory
    public TrackSelection createAdaptiveTrackSelection(TrackSelection.Definition definition) {
        // Passes the delegate, cast to RandomTrackSelection.Factory, and the definition on to the
        // factory's static helper.
        return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory) this.delegate, definition);
    }

    @Override // unnamed.ReadOnlyDelegate
    public Object getValue(Object obj, PropertyRef propertyRef) {
        throw new NullPointerException(null);
    }

    @Override // androidx.constraintlayout.core.state.CorePixelDp
    public float toPixels(float f) {
        return State.a((State) this.delegate, f);
    }

    @Override // androidx.core.util.Supplier
    public Object get() {
        // Boxes the scaled maximum fling velocity, in pixels per second, as an Integer.
        return Integer.valueOf(((ViewConfiguration) this.delegate).getScaledMaximumFlingVelocity());
    }
}
