/*
 * Wraps a SingleType delegate as a type that is definitely not nullable and never marked nullable.
 * Changing attributes or replacing the delegate rebuilds the wrapper around the new inner type, so
 * the not-null marker survives both. Asking for a nullable version drops the wrapper instead.
 * refine converts a replacement type to its non-nullable form and wraps only the parts for which
 * p.g holds.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory;

import org.jetbrains.annotations.NotNull;

public final class NotNullDelegatingType extends DelegatingKotlinType implements DefinitelyNotNullable {

    @NotNull
    public final SingleType delegate;

    public NotNullDelegatingType(@NotNull SingleType simpleType) {
        super();
        Intrinsics.checkNotNullParameter(simpleType, "delegate");
        this.delegate = simpleType;
    }

    @Override
    public final boolean isMarkedNullable() {
        return false;
    }

    @Override
    public final boolean isDefinitelyNotNullable() {
        return true;
    }

    @Override
    @NotNull
    public final SingleType withNullability(boolean nullable) {
        // withNullability(false) returns this unchanged. withNullability(true) unwraps to the
        // delegate made nullable, so the not-null marker is lost.
        if (!nullable) {
            return this;
        }
        return this.delegate.withNullability(true);
    }

    /**
     * Both attribute overloads push the new attributes into the delegate and then rewrap it, so
     * the result stays definitely not nullable.
     */
    @Override
    public final AbstractType withAttributes(kotlin.reflect.jvm.internal.impl.types.k newAttributes) {
        Intrinsics.checkNotNullParameter(newAttributes, "newAttributes");
        return new NotNullDelegatingType(this.delegate.withSimpleAttributes(newAttributes));
    }

    @Override
    public final SingleType withSimpleAttributes(kotlin.reflect.jvm.internal.impl.types.k newAttributes) {
        Intrinsics.checkNotNullParameter(newAttributes, "newAttributes");
        return new NotNullDelegatingType(this.delegate.withSimpleAttributes(newAttributes));
    }

    @Override
    @NotNull
    public final SingleType getDelegate() {
        return this.delegate;
    }

    @Override
    public final DelegatingKotlinType replaceDelegate(SingleType delegate) {
        return new NotNullDelegatingType(delegate);
    }

    // Makes the replacement not-nullable, wrapping the parts that need it.
    @Override
    @NotNull
    public final AbstractType refine(@NotNull ByteType replacement) {
        Intrinsics.checkNotNullParameter(replacement, "replacement");
        AbstractType unwrapped = replacement.unwrapped();
        // When neither p.g nor p.f holds for the unwrapped replacement, it is returned as is, with
        // no change to its nullability.
        if (!kotlin.reflect.jvm.internal.impl.types.p.g(unwrapped) && !kotlin.reflect.jvm.internal.impl.types.p.f(unwrapped)) {
            return unwrapped;
        }
        AbstractType result;
        // A simple type is first made non-nullable. It is wrapped in a new NotNullDelegatingType
        // only if p.g held for the original type.
        if (unwrapped instanceof SingleType) {
            SingleType simpleType = (SingleType) unwrapped;
            SingleType notNullType = simpleType.withNullability(false);
            result = notNullType;
            if (kotlin.reflect.jvm.internal.impl.types.p.g(simpleType)) {
                result = new NotNullDelegatingType(notNullType);
            }
        } else {
            // An unwrapped type that is neither a SingleType nor a BoundedType throws
            // IllegalStateException.
            if (!(unwrapped instanceof BoundedType)) {
                throw new IllegalStateException(("Incorrect type: " + unwrapped).toString());
            }
            BoundedType flexibleType = (BoundedType) unwrapped;
            SingleType lowerBound = flexibleType.lowerBound;
            SingleType notNullLower = lowerBound.withNullability(false);
            // Each bound is handled the way a simple type is. Both bounds are then passed to
            // KotlinTypeFactory.c, and the origin descriptor of the unwrapped type is applied to
            // that result through substituteOrigin.
            SingleType newLower = kotlin.reflect.jvm.internal.impl.types.p.g(lowerBound) ? new NotNullDelegatingType(notNullLower) : notNullLower;
            SingleType upperBound = flexibleType.upperBound;
            SingleType notNullUpper = upperBound.withNullability(false);
            result = StackTraceUtils.substituteOrigin(KotlinTypeFactory.c(newLower, kotlin.reflect.jvm.internal.impl.types.p.g(upperBound) ? new NotNullDelegatingType(notNullUpper) : notNullUpper), StackTraceUtils.getOriginDescriptor(unwrapped));
        }
        return result;
    }
}
