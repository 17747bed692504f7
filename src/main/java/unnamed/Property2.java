/*
 * Types a property read through two receivers as a two-argument function, with its getter and an
 * optional delegate per receiver pair.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Property2<D, E, V> extends PropertyRef<V>, Function2<D, E, V> {

    public interface Getter2<D, E, V> extends PropertyRef.Getter<V>, Function2<D, E, V> {
    }

    @Nullable
    Object getDelegate(D d, E e);

    @NotNull
    Getter2<D, E, V> getGetter();
}
