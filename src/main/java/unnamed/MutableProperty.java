/*
 * An accessor that adds a setter. PropertySetter is a function that takes a T and a V and returns
 * Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import kotlin.Unit;

public interface MutableProperty<T, V> extends Accessor<T, V>, Getter<V> {
    /**
     * Returns setter of the property.
     */
    @NotNull
    public abstract PropertySetter<T, V> getSetter();


    public static interface PropertySetter<T, V> extends Function2<T, V, Unit>, Getter.GetterFunc<V> {
    }
}
