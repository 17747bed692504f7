/*
 * Models a type bounded by a lower and an upper SimpleType. Subclasses choose the SimpleType
 * returned by getDelegate, and every other getter forwards to it: arguments, constructor, member
 * scope, type descriptor and nullability. Subclasses also supply renderWith, and toString passes
 * the type to DescriptorRenderer.c.W.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererImpl;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

import org.jetbrains.annotations.NotNull;

public abstract class FlexibleType extends AbstractType implements TypeWrapper {

    /**
     * Both bounds are null-checked in the constructor and are final.
     */
    @NotNull
    public final SimpleType lowerBound;

    @NotNull
    public final SimpleType upperBound;

    public FlexibleType(@NotNull SimpleType simpleType, @NotNull SimpleType simpleType2) {
        Intrinsics.checkNotNullParameter(simpleType, "lowerBound");
        Intrinsics.checkNotNullParameter(simpleType2, "upperBound");
        this.lowerBound = simpleType;
        this.upperBound = simpleType2;
    }

    /**
     * The getters below call this on each access rather than caching it, so their results follow
     * whatever the subclass returns at that moment.
     */
    @NotNull
    public abstract SimpleType getDelegate();

    @Override
    @NotNull
    public final List<TypeProjection> getArguments() {
        return getDelegate().getArguments();
    }

    @Override
    @NotNull
    public kotlin.reflect.jvm.internal.impl.types.k getConstructor() {
        return getDelegate().getConstructor();
    }

    @Override
    @NotNull
    public MemberScope getMemberScope() {
        return getDelegate().getMemberScope();
    }

    @Override
    @NotNull
    public final TypeDescriptor getTypeDescriptor() {
        return getDelegate().getTypeDescriptor();
    }

    @Override
    public boolean isNullableType() {
        return getDelegate().isNullableType();
    }

    /**
     * Takes two renderer instances; how each is used is left to the subclass.
     */
    @NotNull
    public abstract String renderWith(@NotNull DescriptorRendererImpl descriptorRendererImpl, @NotNull DescriptorRendererImpl descriptorRendererImpl2);

    @Override // java.lang.Object
    @NotNull
    public String toString() {
        return DescriptorRenderer.c.W(this);
    }
}
