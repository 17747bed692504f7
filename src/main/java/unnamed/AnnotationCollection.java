/*
 * Defines a collection of annotation descriptors that can be looked up by fully qualified name.
 * AnnotationHelpers supplies default lookups that implementations can delegate to, and Companion
 * holds one shared empty collection. The helper findAnnotation scans the collection and returns
 * the first descriptor whose name matches. The helper hasAnnotation is built on the collection's
 * own findAnnotation. EmptyAnnotations reports itself empty, finds nothing and iterates nothing.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Iterator;

import kotlin.collections.EmptyList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AnnotationCollection extends Iterable<AnnotationDescriptor>, IterableMarker {
    @Nullable
    AnnotationDescriptor findAnnotation(@NotNull FqName fqName);

    boolean isEmpty();

    boolean hasAnnotation(@NotNull FqName fqName);


    public final static class AnnotationHelpers {

        /**
         * Scans in iteration order and stops at the first match, so when names repeat the later
         * descriptors are never returned. The result is null for an empty collection or when
         * nothing matches.
         */
        @Nullable
        public static AnnotationDescriptor findAnnotation(@NotNull AnnotationCollection collection, @NotNull FqName fqName) {
            Intrinsics.checkNotNullParameter(fqName, "fqName");
            final Iterator<AnnotationDescriptor> it = collection.iterator();
            AnnotationDescriptor annotation = null;
            while (true) {
                if (it.hasNext()) {
                    AnnotationDescriptor next = it.next();
                    // areEqual treats two nulls as equal and otherwise uses equals on the
                    // descriptor's name.
                    if (Intrinsics.areEqual(next.getFqName(), fqName)) {
                        annotation = next;
                        break;
                    }
                    continue;
                }
                break;
            }
            return annotation;
        }

        public static boolean hasAnnotation(@NotNull AnnotationCollection collection, @NotNull FqName fqName) {
            Intrinsics.checkNotNullParameter(fqName, "fqName");
            // Goes through the collection's own findAnnotation, so overriding that method also
            // changes this result.
            return collection.findAnnotation(fqName) != null;
        }
    }


    final class Companion {
        /**
         * A single stateless instance shared by every caller; its toString prints "EMPTY".
         */
        @NotNull
        public static final AnnotationCollection.Companion.EmptyAnnotations EMPTY = new AnnotationCollection.Companion.EmptyAnnotations();

        public static final class EmptyAnnotations implements AnnotationCollection {

            @Override
            public AnnotationDescriptor findAnnotation(FqName fqName) {
                // The null check still runs, so a null name throws even though no lookup takes
                // place.
                Intrinsics.checkNotNullParameter(fqName, "fqName");
                return null;
            }

            @Override
            public boolean isEmpty() {
                return true;
            }

            @Override
            @NotNull
            public Iterator<AnnotationDescriptor> iterator() {
                return EmptyList.INSTANCE.iterator();
            }

            @Override
            public boolean hasAnnotation(@NotNull FqName fqName) {
                return AnnotationHelpers.hasAnnotation(this, fqName);
            }

            @Override
            @NotNull
            public String toString() {
                return "EMPTY";
            }
        }
    }
}
