/*
 * Base for iterable collections that hand out values by delegating iteration to the subclass's
 * getItems list. Accessor only stores a fixed index.
 */
package unnamed;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class AbstractItemCollection<K, V> implements Iterable<V>, KMappedMarker {

    public final boolean isEmpty() {
        // isEmpty casts this to kotlin.reflect.jvm.internal.impl.util.b, so any subclass that is
        // not that type throws ClassCastException here instead of returning a result.
        return ((kotlin.reflect.jvm.internal.impl.util.b) this).a.a() == 0;
    }

    @Override
    @NotNull
    public final Iterator<V> iterator() {
        return this.getItems().iterator();
    }

    @NotNull
    public abstract IndexedItems<V> getItems();

    public abstract static class Accessor<K, V, T extends V> {
        public final int index;

        public Accessor(int index) {
            this.index = index;
        }
    }
}
