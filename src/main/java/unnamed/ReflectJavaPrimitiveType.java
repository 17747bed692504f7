/*
 * Wraps a primitive Java class, or void, for reflection. The reflect type is the class itself, the
 * annotation list is always empty, and getType maps the class name to a PrimitiveType.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.lang.reflect.Type;
import java.util.Collection;

import kotlin.collections.EmptyList;
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReflectJavaPrimitiveType extends ReflectJavaType implements ReflectJavaAnnotationOwner {

    @NotNull
    public final Class<?> javaClass;
    @NotNull
    public final EmptyList annotations;

    public ReflectJavaPrimitiveType(@NotNull Class<?> javaClass) {
        this.javaClass = javaClass;

        annotations = EmptyList.INSTANCE;
    }

    @Override
    public final Type getReflectType() {
        return this.javaClass;
    }

    @Override
    @NotNull
    public final Collection<AnnotationDescriptor2> getAnnotations() {
        return this.annotations;
    }

    @Override
    @Nullable
    public final PrimitiveType getType() {
        PrimitiveType type = null;
        // void.class yields null; Void.TYPE is the primitive void class, not the boxed Void.class.
        // For int.class, the name "int" is looked up and its PrimitiveType returned.
        if (!Intrinsics.areEqual(this.javaClass, Void.TYPE)) {
            JvmPrimitiveType jvmPrimitiveType = JvmPrimitiveType.get(this.javaClass.getName());
            type = jvmPrimitiveType.getPrimitiveType();
        }
        return type;
    }
}
