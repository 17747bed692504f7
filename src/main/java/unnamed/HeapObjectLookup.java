/*
 * Exposes one nullable method typed as kshark's HeapObject.b; calling it throws
 * NullPointerException.
 */
package unnamed;

import kshark.HeapObject;

import org.jetbrains.annotations.Nullable;

public final class HeapObjectLookup {

    @Nullable
    public final HeapObject.b findHeapObject() {
        throw null;
    }
}
