/*
 * Read-only description of a class taken from reflection metadata. It exposes the class's
 * functions, constructors, properties, supertypes, type parameters and sealed subclasses, along
 * with flags such as sealed, inner, value, fun and expect.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ClassInfo2 extends ClassifierInfo, ReflectionAnnotated, TypeParameterOwner {
    @NotNull
    Collection<TreeNode> getAllFunctions();

    @NotNull
    Collection<ConstructorInfo> getConstructors();

    @NotNull
    Collection<TreeNode> getFunctions();

    boolean isSealed();

    @Nullable
    QualifiedName getCompanionObject();

    @NotNull
    Collection<PropertyInfo> getProperties();

    boolean isInner();

    boolean isValue();

    @NotNull
    Collection<TypeInfo> getSupertypes();

    @NotNull
    Collection<Identifier> getTypeParameters();

    /**
     * Returned as a raw ArrayList, unlike the typed collections that the other getters return.
     */
    @NotNull
    ArrayList getSealedSubclasses();

    @Nullable
    kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.a getSourceInfo();

    boolean isFun();

    boolean isExpect();
}
