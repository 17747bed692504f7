/*
 * Wraps a reflected Constructor as a ConstructorElement and exposes its type parameters and value
 * parameters. Value parameters pair the generic parameter types with the parameter annotations.
 * For inner classes, the leading outer-instance parameter is dropped first, and the annotation
 * rows are aligned to the end of the type list.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Member;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

import org.jetbrains.annotations.NotNull;

public final class ReflectConstructor extends ReflectMember implements ConstructorElement
{
    @NotNull
    public final Constructor<?> constructor;
    
    public ReflectConstructor(@NotNull final Constructor<?> constructor) {
        super();
        Intrinsics.checkNotNullParameter(constructor, "member");
        this.constructor = constructor;
    }
    
    @NotNull
    @Override
    public Member getMember() {
        return this.constructor;
    }
    
    @NotNull
    @Override
    public List<AnnotationOwner> getValueParameters() {
        final Constructor<?> constructor = this.constructor;
        final Type[] genericParameterTypes = constructor.getGenericParameterTypes();
        Intrinsics.checkNotNull(genericParameterTypes);
        Type[] array = genericParameterTypes;
        // A constructor with no parameters returns the shared empty list without reading any
        // annotations.
        if (genericParameterTypes.length == 0) {
            return EmptyList.INSTANCE;
        }
        final Class<?> declaringClass = constructor.getDeclaringClass();
        // Inner class constructors take the outer instance first
        if (declaringClass.getDeclaringClass() != null && !Modifier.isStatic(declaringClass.getModifiers())) {
            array = (Type[])CompatUtils.sliceArray(genericParameterTypes, 1, genericParameterTypes.length);
        }
        final Annotation[][] parameterAnnotations = constructor.getParameterAnnotations();
        // With fewer annotation rows than types, the two arrays cannot be lined up one to one, so
        // the call throws instead of pairing them wrongly.
        if (parameterAnnotations.length < array.length) {
            throw new IllegalStateException("Illegal generic signature: " + constructor);
        }
        // Extra annotation rows are dropped from the front. With 3 rows and 2 types, rows 1 and 2
        // are kept, so the last types and the last rows line up.
        return buildValueParameters(array, (parameterAnnotations.length > array.length) ? (Annotation[][])CompatUtils.sliceArray(parameterAnnotations, parameterAnnotations.length - array.length, parameterAnnotations.length) : parameterAnnotations, constructor.isVarArgs());
    }
    
    @NotNull
    @Override
    public ArrayList getTypeParameters() {
        final TypeVariable[] typeParameters = this.constructor.getTypeParameters();
        Intrinsics.checkNotNullExpressionValue(typeParameters, "getTypeParameters(...)");
        // Each reflected type variable becomes a ReflectTypeParameter, kept in declaration order.
        final ArrayList list = new ArrayList<>(typeParameters.length);
        for (final TypeVariable typeVariable : typeParameters) {
            list.add(new ReflectTypeParameter(typeVariable));
        }
        return list;
    }
}
