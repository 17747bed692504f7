/*
 * Delegate that adds setValue for a property to the read-only delegate.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ReadWriteDelegate<T, V> extends ReadOnlyDelegate<T, V> {
    void setValue(T thisRef, @NotNull PropertyRef<?> property, V value);
}
