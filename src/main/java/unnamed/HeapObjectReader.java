/*
 * Implements HeapGraphReader and Closeable. It declares a HeapObject lookup by long id that may
 * return null, a generic reader factory, and DEFAULT_VALUE, which the static initializer sets to
 * 0.
 */
package unnamed;

import java.io.Closeable;

import kotlin.jvm.functions.Function1;

import kshark.HeapObject;

import org.jetbrains.annotations.Nullable;

public final class HeapObjectReader implements HeapGraphReader, Closeable {
    public static final int DEFAULT_VALUE;

    public final <T extends DumpRecord.HeapSection.ObjectEntry> T createHeapReader(long j, IndexedEntry entry, Function1<? super RecordReader, ? extends T> function1) {
        throw null;
    }

    @Nullable
    public HeapObject findObjectById(long j) {
        throw null;
    }

    static {
        DEFAULT_VALUE = 0;
    }

    public static final class Companion {}
}
