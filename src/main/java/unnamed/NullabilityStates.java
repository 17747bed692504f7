/*
 * A generic interface with no methods. Through HOLDER it exposes one shared Holder, whose
 * EMPTY_STATES is a NullabilityAnnotationStatesImpl built from kotlin.collections.e.A().
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.load.java.NullabilityAnnotationStatesImpl;

import org.jetbrains.annotations.NotNull;

public interface NullabilityStates<T> {

    @NotNull
    NullabilityStates.Holder HOLDER = NullabilityStates.Holder.INSTANCE;

    public static final class Holder {
        public static final NullabilityStates.Holder INSTANCE = new NullabilityStates.Holder();
        @NotNull public static final NullabilityAnnotationStatesImpl EMPTY_STATES = new NullabilityAnnotationStatesImpl(kotlin.collections.e.A());
    }
}
