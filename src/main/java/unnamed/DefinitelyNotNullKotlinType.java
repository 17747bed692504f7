/*
 * Wraps a simple type so it reports itself as never nullable, and its factory decides whether a
 * given type may take that form. The wrapper rebuilds a new instance whenever attributes or the
 * delegate change, carrying the markedNullable flag along. Factory.makeIfPossible returns an
 * existing wrapper as is, returns null when its checks fail, and otherwise wraps the type's lower
 * bound made non-nullable.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState;

import org.jetbrains.annotations.NotNull;

/**
 * Definitely non-null form of a type: the intersection of that type and {@code Any}, shown as {@code T & Any}.
 */
public final class DefinitelyNotNullKotlinType extends DelegatingKotlinType implements TypeParameterLike, NotNullTypeMarker {

    @NotNull
    public final SimpleKotlinType delegate;
    /**
     * Copied unchanged into each wrapper built by replaceAttributes and replaceDelegate and
     * applied by makeNullableAs; isMarkedNullable ignores it.
     */
    public final boolean markedNullable;

    public DefinitelyNotNullKotlinType(SimpleKotlinType original, boolean markedNullable) {
        this.delegate = original;
        this.markedNullable = markedNullable;
    }

    @Override
    public boolean isTypeParameterBased() {
        return delegate.getTypeConstructor() instanceof TypeVariableConstructor ||
                delegate.getTypeConstructor().getDescriptor() instanceof TypeParameterDeclaration;
    }

    @Override
    public boolean isMarkedNullable() {
        // Always false, whatever markedNullable holds.
        return false;
    }

    @NotNull
    @Override
    public SimpleKotlinType withNullability(boolean newNullability) {
        // Asking for non-null keeps this wrapper; asking for nullable drops the wrapper and
        // returns the delegate made nullable, so T & Any with true becomes the nullable form of T.
        if (!newNullability) return this;
        return delegate.withNullability(newNullability);
    }

    @NotNull
    @Override
    public SimpleKotlinType replaceAttributes(@NotNull kotlin.reflect.jvm.internal.impl.types.k newAttributes) {
        return new DefinitelyNotNullKotlinType(delegate.replaceAttributes(newAttributes), markedNullable);
    }

    @NotNull
    @Override
    public AbstractType makeNullableAs(@NotNull KotlinTypeBase replacement) {
        return NullabilityUtils.makeNullableAsSpecified(replacement.unwrap(), markedNullable);
    }

    @NotNull
    @Override
    public SimpleKotlinType getDelegate() {
        return delegate;
    }

    @Override
    public DelegatingKotlinType replaceDelegate(SimpleKotlinType delegate) {
        return new DefinitelyNotNullKotlinType(delegate, markedNullable);
    }

    @NotNull
    @Override
    public String toString() {
        return this.delegate + " & Any";
    }

    public static final class Factory {
        public static DefinitelyNotNullKotlinType makeIfPossible(@NotNull AbstractType type, boolean considerFlexible) {
            DefinitelyNotNullKotlinType notNullType = null;
            // An existing wrapper is returned as is, so wrapping never nests.
            if (type instanceof DefinitelyNotNullKotlinType) return (DefinitelyNotNullKotlinType) type;
            boolean isPossible = false;
            // Only type-variable or type-parameter based types, variable-based types and special
            // types are candidates; any other type keeps isPossible false and the result stays
            // null.
            if (type.getTypeConstructor() instanceof TypeVariableConstructor || type.getTypeConstructor().getDescriptor() instanceof TypeParameterDeclaration ||
                    type instanceof VariableBasedType || type instanceof SpecialType) {
                if (type instanceof SpecialType) {
                    isPossible = kotlin.reflect.jvm.internal.impl.types.p.f(type);
                } else {
                    TypeConstructorRef fqName = type.getTypeConstructor().getDescriptor();
                    TypeParameterDeclarationImpl clazz = fqName instanceof TypeParameterDeclarationImpl ? (TypeParameterDeclarationImpl) fqName : null;
                    // A descriptor that is not a TypeParameterDeclarationImpl, or one already
                    // initialized, goes through the checks below; an uninitialized one is accepted
                    // at once.
                    if (clazz == null || clazz.initialized) {
                        // With considerFlexible set, type parameters use the same check as special
                        // types; otherwise the type's lower bound is passed to the checker call
                        // and wrapping is allowed when that call returns false.
                        if (considerFlexible && type.getTypeConstructor().getDescriptor() instanceof TypeParameterDeclaration) {
                            isPossible = kotlin.reflect.jvm.internal.impl.types.p.f(type);
                        } else {
                            isPossible = !kotlin.reflect.jvm.internal.impl.types.a.a(
                                    kotlin.reflect.jvm.internal.impl.types.checker.a.a(false, true,
                                            kotlin.reflect.jvm.internal.impl.types.checker.i.a_5, null, null, 24),
                                    FlexibleTypes.lowerIfFlexible(type),
                                    ((TypeCheckerState.b.b_2) null).a);
                        }
                    } else {
                        isPossible = true;
                    }
                }
            }
            if (isPossible) {
                boolean flexible = type instanceof FlexibleKotlinType;
                if (flexible) {
                    Intrinsics.areEqual(((FlexibleKotlinType) type).lowerBound.getTypeConstructor(), ((FlexibleKotlinType) type).upperBound.getTypeConstructor());
                }
                // Flexible types are wrapped through their lower bound made non-nullable, and
                // considerFlexible becomes the new wrapper's markedNullable flag.
                notNullType = new DefinitelyNotNullKotlinType(FlexibleTypes.lowerIfFlexible(type).withNullability(false), considerFlexible);
            }
            return notNullType;
        }
    }
}
