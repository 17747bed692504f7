/*
 * Abstract base for self-typed annotation items that expose a delegate class reference. An item
 * can be merged with another item, which always yields an element, or diffed against one, which
 * may yield null.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AnnotationItem<T extends AnnotationItem<? extends T>> {
    @NotNull
    public abstract KotlinClassRef<? extends T> getDelegate();

    @NotNull
    public abstract AnnotationsElement mergeWith(@Nullable AnnotationItem annotationItem);

    @Nullable
    public abstract AnnotationsElement diffWith(@Nullable AnnotationItem annotationItem);
}
