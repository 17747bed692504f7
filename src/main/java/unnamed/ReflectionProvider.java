/*
 * Combines three declaration interfaces and adds an accessor for a runtime structure object of
 * type a.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ReflectionProvider extends AnnotatedDeclaration, ReflectionAnnotated, ReflectionGeneric {
    @NotNull
    kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.a getStructure();
}
