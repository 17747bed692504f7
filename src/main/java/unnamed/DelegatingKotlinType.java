/*
 * Makes a SimpleType that answers its type queries (arguments, built-ins, constructor, member
 * scope, nullability) by asking the SimpleType returned from getDelegate. Refinement through
 * either refineAsSimple or refineAsUnwrapped runs the refiner on the delegate and rebuilds this
 * type around the result with replaceDelegate. Subclasses supply only the delegate and the way to
 * wrap a new one.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

import org.jetbrains.annotations.NotNull;

public abstract class DelegatingKotlinType extends SimpleType
{
    @NotNull
    @Override
    public final List<TypeProjection> getArguments() {
        return this.getDelegate().getArguments();
    }
    
    @NotNull
    @Override
    public kotlin.reflect.jvm.internal.impl.types.k getBuiltIns() {
        return this.getDelegate().getBuiltIns();
    }
    
    @NotNull
    @Override
    public final TypeDescriptor getConstructor() {
        return this.getDelegate().getConstructor();
    }
    
    @NotNull
    public abstract SimpleType getDelegate();
    
    @NotNull
    @Override
    public final MemberScope getMemberScope() {
        return this.getDelegate().getMemberScope();
    }
    
    /**
     * Unlike the other getters here, this one is not final, so subclasses may answer nullability
     * themselves.
     */
    @Override
    public boolean isMarkedNullable() {
        return this.getDelegate().isMarkedNullable();
    }
    
    @Override
    public KotlinTypeBase refineAsSimple(final kotlin.reflect.jvm.internal.impl.types.checker.f kotlinTypeRefiner) {
        return this.refineDelegate(kotlinTypeRefiner);
    }
    
    @Override
    public AbstractType refineAsUnwrapped(final kotlin.reflect.jvm.internal.impl.types.checker.f kotlinTypeRefiner) {
        return this.refineDelegate(kotlinTypeRefiner);
    }
    
    @NotNull
    public SimpleType refineDelegate(@NotNull final kotlin.reflect.jvm.internal.impl.types.checker.f kotlinTypeRefiner) {
        Intrinsics.checkNotNullParameter(kotlinTypeRefiner, "kotlinTypeRefiner");
        // The refiner's result is cast to SimpleType, so a refiner that returns any other kind of
        // type ends in a ClassCastException here.
        return this.replaceDelegate((SimpleType)kotlinTypeRefiner.z(this.getDelegate()));
    }
    
    @NotNull
    public abstract DelegatingKotlinType replaceDelegate(@NotNull final SimpleType p0);
}
