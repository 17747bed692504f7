/*
 * Lazily supplied annotation list built on LazyContainerBase with a storage manager and a supplier
 * function.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class LazyAnnotationList extends LazyContainerBase {
    public LazyAnnotationList(@NotNull StorageManager2 storageManager, @NotNull Function0<? extends List<? extends AnnotationDescriptor>> function) {
        super(storageManager, function);
        cp1.f(storageManager, "storageManager");
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }
}
