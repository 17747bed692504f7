/*
 * Abstract type that wraps a ResolvedType and builds changed copies on demand. Both with-methods
 * return this when nothing would change. A nullability change is made on the delegate and then
 * gets getBuiltIns() applied again as attributes. An attribute change wraps this object in a new
 * AttributedType.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public abstract class DelegatingType extends WrappedType {

    @NotNull
    public final ResolvedType delegate;

    public DelegatingType(@NotNull ResolvedType delegate) {
        this.delegate = delegate;
    }

    @Override
    @NotNull
    public final ResolvedType getDelegate() {
        return this.delegate;
    }

    @Override
    @NotNull
    public final ResolvedType withNullability(boolean markedNullable) {
        if (markedNullable == isMarkedNullable()) {
            return this;
        }
        // The delegate's result would lose this type's attributes, so getBuiltIns() is applied to
        // it again.
        return this.delegate.withNullability(markedNullable).withAttributes(getBuiltIns());
    }

    @Override
    @NotNull
    public final ResolvedType withAttributes(@NotNull final kotlin.reflect.jvm.internal.impl.types.k newAttributes) {
        Intrinsics.checkNotNullParameter(newAttributes, "newAttributes");
        // The comparison uses identity, so an equal but distinct attributes object still produces
        // a wrapper.
        if (newAttributes == getBuiltIns()) {
            return this;
        }
        return new AttributedType(this, newAttributes);
    }
}
