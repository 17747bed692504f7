/*
 * Wraps an AnnotationDescriptor as a ValueRef; getType returns the wrapped descriptor's own type.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ConstantValueWrapper extends ValueRef<AnnotationDescriptor> {
    public ConstantValueWrapper(@NotNull AnnotationDescriptor value) {
        super(value);
    }

    @NotNull
    @Override
    public final ByteType getType(@NotNull ModuleDescriptor module) {
        return this.value.getType();
    }

    /**
     * Untyped constructor that hands the object to ValueRef unchanged.
     */
    public ConstantValueWrapper(Object value) {
        super(value);
    }
}
