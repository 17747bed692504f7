/*
 * Wraps a float array as an Iterable of boxed Float values; each iterator call starts a new
 * FloatArrayIterator over the same array.
 */
package unnamed;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class FloatArrayIterable implements Iterable<Float>, KMappedMarker {
    public final float[] values;

    public FloatArrayIterable(float[] values) {
        this.values = values;
    }

    @Override
    @NotNull
    public final Iterator<Float> iterator() {
        return new FloatArrayIterator(values);
    }
}
