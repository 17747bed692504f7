/*
 * Singleton factory that wraps an element in a JavaElementWrapper, which exposes it through
 * ElementWrapper.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ElementWrapperFactory {
    @NotNull
    public static final ElementWrapperFactory instance;

    static {
        ElementWrapperFactory instance2 = new ElementWrapperFactory();
        instance = instance2;
    }

    @NotNull
    public final JavaElementWrapper wrap(@NotNull Annotated javaElement) {
        NullChecks.checkNotNullParameter(javaElement, "javaElement");
        // The argument is cast to BaseRecord, so an Annotated that is not one throws
        // ClassCastException.
        return new JavaElementWrapper((BaseRecord) javaElement);
    }

    public static final class JavaElementWrapper implements ElementWrapper {
        @NotNull
        public final BaseRecord element;

        public JavaElementWrapper(@NotNull BaseRecord javaElement) {
            NullChecks.checkNotNullParameter(javaElement, "javaElement");

            this.element = javaElement;
        }

        @Override
        public final BaseRecord getElement() {
            return this.element;
        }

        @Override
        @NotNull
        public final String toString() {
            // Yields e.g. unnamed.ElementWrapperFactory$JavaElementWrapper: followed by the
            // element's own string form.
            return JavaElementWrapper.class.getName() + ": " + this.element;
        }
    }
}
