/*
 * Resolves a held heap value to its object in a heap graph. Only a non-null reference is looked up
 * by id, and every other value yields null.
 */
package unnamed;

import kshark.HeapObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
public final class GraphObjectLookup {
    @NotNull
    public final HeapGraphReader graph;
    @NotNull
    public final HeapValueHolder target;

    public GraphObjectLookup(@NotNull HeapGraphReader graph, @NotNull HeapValueHolder target) {
        Intrinsics.checkNotNullParameter(graph, "graph");

        this.graph = graph;
        this.target = target;
    }

    @Nullable
    public final HeapObject findHeapObject() {
        HeapValueHolder target = this.target;

        // Holders that are not references carry no object id, so they return null.
        if (target instanceof HeapValueHolder.Reference) {
            HeapValueHolder.Reference ref = (HeapValueHolder.Reference) target;
            if (!ref.isNull()) {
                // The reference's value is the object id passed to the graph reader.
                return graph.getObjectById(ref.value);
            }

            return null;
        }

        return null;
    }
}
