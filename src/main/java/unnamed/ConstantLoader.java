/*
 * Declares how a constant of type C is loaded for a deserialized property, with a separate method
 * for its delegate field; both take the container, the property proto and the expected type, and
 * both may return null.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Property;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ConstantLoader<A, C> extends kotlin.reflect.jvm.internal.impl.serialization.deserialization.c<A> {
    @Nullable
    C loadDelegateField(@NotNull kotlin.reflect.jvm.internal.impl.serialization.deserialization.d container, @NotNull ProtoBuf$Property property, @NotNull ByteType expectedType);

    @Nullable
    C loadPropertyConstant(@NotNull kotlin.reflect.jvm.internal.impl.serialization.deserialization.d container, @NotNull ProtoBuf$Property property, @NotNull ByteType expectedType);
}
