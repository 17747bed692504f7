package unnamed;

import kshark.HeapObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Provides a means for reading a heap object graph
 */
public interface HeapGraphReader {

    @NotNull
    StackTraceUtils getContext();

    /**
     * @return The instance in the graph with the given objectId, null if it doesn't exist.
     */
    @Nullable
    HeapObject findObjectById(long objectId);

    /** @throws IllegalArgumentException */
    @NotNull
    HeapObject getObjectById(long objectId) throws IllegalArgumentException;

    /**
     * Returns null when no class of that name is present in the heap. Unlike getObjectById, this
     * lookup has no throwing form.
     */
    @Nullable
    HeapObject.HeapClass findClassByName(@NotNull String className);

    @NotNull
    HeapGraphData getGraph();
}
