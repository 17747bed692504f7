/*
 * Describes one reflected parameter: its type, its runtime annotations, an optional name and a
 * vararg flag. Annotation lookup and listing go to StackTraceUtils over the stored array, and the
 * name becomes a new Identifier on each request.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.lang.annotation.Annotation;
import java.util.Collection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReflectJavaValueParameter extends BaseRecord implements AnnotationOwner {
    @NotNull
    public final ReflectedType type;
    @NotNull
    public final Annotation[] annotations;
    @Nullable
    public final String paramName;
    public final boolean isVararg;

    public ReflectJavaValueParameter(@NotNull ReflectedType type, @NotNull Annotation[] reflectAnnotations, @Nullable String paramName, boolean isVararg) {
        super();
        Intrinsics.checkNotNullParameter(reflectAnnotations, "reflectAnnotations");
        this.type = type;
        // The annotation array is stored by reference, not copied.
        this.annotations = reflectAnnotations;
        this.paramName = paramName;
        this.isVararg = isVararg;
    }

    @Override // unnamed.AnnotationOwner
    public final AnnotationDescriptor2 findAnnotation(FqName fqName) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        // Searches the stored annotations for the one matching fqName, delegating to
        // StackTraceUtils.
        return StackTraceUtils.findAnnotation(this.annotations, fqName);
    }

    @Override
    public final boolean isVararg() {
        return this.isVararg;
    }

    @Override // unnamed.AnnotationOwner
    public final Collection getAnnotations() {
        // Builds the wrapper collection from the array on each call instead of caching it.
        return StackTraceUtils.toAnnotationWrappers(this.annotations);
    }

    @Override
    @Nullable
    public final Identifier getName() {
        // With no stored name the result is null; otherwise a fresh Identifier is built on each
        // call.
        if (this.paramName != null) {
            return Identifier.identifier(this.paramName);
        }
        return null;
    }

    @Override
    public final ValueCallbackSource getType() {
        return this.type;
    }

    @NotNull
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(ReflectJavaValueParameter.class.getName());
        sb.append(": ");
        // Output reads class name, ": ", an optional "vararg ", the name, ": " and the type; the
        // name slot shows the Identifier's string form, or "null" when there is no name.
        sb.append(this.isVararg ? "vararg " : "");
        sb.append(this.getName());
        sb.append(": ");
        sb.append(this.type);
        return sb.toString();
    }
}
