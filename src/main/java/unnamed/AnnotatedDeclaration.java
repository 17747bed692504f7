/*
 * Declaration whose annotations can be listed as a collection or looked up one at a time by fully
 * qualified name, with null when none matches.
 */
package unnamed;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AnnotatedDeclaration extends Annotated {
    @Nullable
    AnnotationDescriptor2 findAnnotation(@NotNull FqName fqName);

    @NotNull
    Collection<AnnotationDescriptor2> getAnnotations();
}
