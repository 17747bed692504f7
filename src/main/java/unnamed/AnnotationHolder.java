/*
 * Named annotation argument: the identifier, which may be null, goes to NamedArgument, and each
 * getValue call wraps the held annotation in a new AnnotationValue.
 */
package unnamed;

import java.lang.annotation.Annotation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AnnotationHolder extends NamedArgument implements AnnotationArgument {
    @NotNull
    public final Annotation annotation;

    public AnnotationHolder(@Nullable Identifier identifier, @NotNull Annotation annotation) {
        super(identifier);
        this.annotation = annotation;
    }

    @Override
    @NotNull
    public final AnnotationValue getValue() {
        return new AnnotationValue(this.annotation);
    }
}
